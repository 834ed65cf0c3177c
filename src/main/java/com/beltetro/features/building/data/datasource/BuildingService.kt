/*
 * Declares the Retrofit call that lists one property's buildings.
 */
package com.beltetro.features.building.data.datasource

import com.beltetro.features.registration.data.dto.BuildingDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BuildingService {

    /**
     * propertyCode fills the {property_code} segment; Retrofit URL-encodes it.
     */
    @GET("/api/user/property/{property_code}/building")
    suspend fun getBuildings(@Path("property_code") propertyCode: String): Response<List<BuildingDto>>
}
