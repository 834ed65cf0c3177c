/*
 * Declares the Retrofit endpoint that posts a PIN change body and returns the whole HTTP Response,
 * so the caller can inspect the status code itself.
 */
package com.beltetro.features.setup_pin.data.datasource

import com.beltetro.features.setup_pin.data.dto.UpdatePinRequestDTO
import com.beltetro.features.setup_pin.data.dto.UpdatePinResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SetupPinService {
    @POST("/api/user/pin/change")
    suspend fun updatePin(@Body request: UpdatePinRequestDTO): Response<UpdatePinResponseDTO>
}
