package com.beltetro.features.cres.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.cres.domain.model.CommunityResidenceDetails

/**
 * Repository interface for Community Residence feature.
 */
interface CommunityResidenceRepository {
    /**
     * Fetches the Community Residence form URL and parameters for the given locale and details.
     *
     * @param locale The locale for localization.
     * @param details The [CommunityResidenceDetails] containing required parameters.
     * @return A [Result] containing the map of URL parameters or a network [DataError.Network].
     */
    suspend fun getCommunityResidenceFormUrl(
        locale: String,
        details: CommunityResidenceDetails
    ): Result<Map<String, String>, DataError.Network>
}
