/*
 * Declares Retrofit suspend GET calls for the user's properties and acquired properties, each
 * returning the raw Response so the caller checks status and body itself.
 */
package com.beltetro.features.property.data.datasource.remote

import com.beltetro.features.property.data.dto.AcquiredPropertyResponseDTO
import com.beltetro.features.property.data.dto.PropertiesResponseDTO
import retrofit2.Response
import retrofit2.http.GET

interface PropertyService {

    @GET("/api/user/property")
    suspend fun getProperties(): Response<List<PropertiesResponseDTO>>

    /**
     * Returns the nested property, building and unit tree.
     */
    @GET("/api/user/acquired-property")
    suspend fun getAcquiredProperties(): Response<List<AcquiredPropertyResponseDTO>>

    @GET("/api/user/acquired-property")
    suspend fun getAcquiredPropertiesV2(): Response<List<AcquiredPropertyResponseDTO>>

}
