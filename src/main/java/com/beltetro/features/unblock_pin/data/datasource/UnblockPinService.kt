/*
 * Retrofit interface with two suspend POST calls: one resends a code to an email, and the other
 * submits that code to the PIN-unblock endpoint.
 */
package com.beltetro.features.unblock_pin.data.datasource

import com.beltetro.features.unblock_pin.data.dto.CreateConfirmUnblockPinCodeRequestDTO
import com.beltetro.features.unblock_pin.data.dto.CreateConfirmUnblockPinCodeResponseDTO
import com.beltetro.features.unblock_pin.data.dto.CreateResendPinCodeRequestDTO
import com.beltetro.features.unblock_pin.data.dto.CreateResendPinCodeResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UnblockPinService {

    /**
     * Paths with a leading slash resolve against the host root and drop any path in the base URL;
     * error statuses come back as a Response and are not thrown.
     */
    @POST("/api/user/resend")
    suspend fun createResendPinCode(
        @Body request: CreateResendPinCodeRequestDTO
    ): Response<CreateResendPinCodeResponseDTO>

    @POST("/api/user/pin/unblock")
    suspend fun createConfirmUnblockPinCode(
        @Body request: CreateConfirmUnblockPinCodeRequestDTO
    ): Response<CreateConfirmUnblockPinCodeResponseDTO>
}
