/*
 * Retrofit endpoint that fetches resident types; returning the raw Response leaves status and body
 * checks to callers.
 */
package com.beltetro.features.resident.data.datasource

import com.beltetro.features.resident.data.dto.ResidentTypeResponseDTO

import retrofit2.Response
import retrofit2.http.GET

interface ResidentService {

    /**
     * Resident type list API
     */
    @GET("/api/user/resident-type/list")
    suspend fun getResidentTypes(): Response<List<ResidentTypeResponseDTO>>
}
