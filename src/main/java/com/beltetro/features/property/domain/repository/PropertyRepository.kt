/*
 * Declares how property data is fetched. getProperties and getAcquiredPropertiesV2 return domain
 * Property lists or a network error, while getAcquiredProperties hands back the raw Retrofit
 * response.
 */
package com.beltetro.features.property.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.property.data.dto.AcquiredPropertyResponseDTO
import com.beltetro.features.property.domain.model.Property
import retrofit2.Response

interface PropertyRepository {

    suspend fun getProperties(): Result<List<Property>, DataError.Network>

    /**
     * Callers inspect isSuccessful and code on this response themselves.
     */
    suspend fun getAcquiredProperties(): Response<List<AcquiredPropertyResponseDTO>>

    /* ---------------------- New Implementation ------------------------ */

    suspend fun getAcquiredPropertiesV2(): Result<List<Property>, DataError.Network>

}
