/*
 * Converts the network DTO into the domain response by copying its url. It keeps no state, so
 * Dagger can build it directly.
 */
package com.beltetro.features.fetch_forms.data.mapper

import com.beltetro.features.fetch_forms.data.dto.FetchFormsDto
import com.beltetro.features.fetch_forms.domain.model.FetchFormsResponse
import com.beltetro.shared.base.BaseMapper

import javax.inject.Inject

class FetchFormsMapper @Inject constructor() : BaseMapper<FetchFormsDto, FetchFormsResponse> {

    /**
     * Does no validation, so an empty url passes through unchanged.
     */
    override fun map(params: FetchFormsDto): FetchFormsResponse {
        return FetchFormsResponse(
            url = params.url
        )
    }
}
