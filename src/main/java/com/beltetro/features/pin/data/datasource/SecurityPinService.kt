/*
 * Retrofit endpoint that posts a PIN map for validation and returns the raw Response, so callers
 * inspect the status themselves.
 */
package com.beltetro.features.pin.data.datasource

import com.beltetro.features.pin.data.dto.SecurityPinResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SecurityPinService {
    @POST("/api/user/pin/validate")
    suspend fun getAndValidatePin(@Body body: Map<String, String>): Response<SecurityPinResponseDTO>
}
