/*
 * Retrofit endpoint that posts an emergency request and returns the raw HTTP response, leaving
 * status and body checks to the caller.
 */
package com.beltetro.features.emergency.data.datasource

import com.beltetro.features.emergency.data.dto.EmergencyRequestDTO
import com.beltetro.features.emergency.data.dto.EmergencyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmergencyService {
    @POST("/api/user/emergency-log")
    suspend fun requestEmergency(@Body request: EmergencyRequestDTO): Response<EmergencyResponse>
}
