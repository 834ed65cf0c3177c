/*
 * Retrofit endpoints for changing a user's email: PUT submits the new address, POST send-code
 * sends or resends a verification code, and POST verify checks the entered code. Every call
 * suspends and returns a Response wrapper, so non-2xx statuses arrive as values the caller must
 * inspect instead of as exceptions.
 */
package com.beltetro.features.change_email_address.data.datasource

import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressResendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressResendVerificationCodeResponseDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressSendVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressSendVerificationCodeResponseDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressVerifyVerificationCodeRequestDTO
import com.beltetro.features.change_email_address.data.dto.CreateChangeEmailAddressVerifyVerificationCodeResponseDTO
import com.beltetro.features.change_email_address.data.dto.UpdateChangeEmailAddressRequestDTO
import com.beltetro.features.change_email_address.data.dto.UpdateChangeEmailAddressResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface ChangeEmailAddressService {
    /**
     * Leading slashes make these paths resolve from the host root, dropping any path segment in
     * the Retrofit base URL.
     */
    @PUT("/api/user/email/change")
    suspend fun updateChangeEmailAddress(@Body request : UpdateChangeEmailAddressRequestDTO) : Response<UpdateChangeEmailAddressResponseDTO>

    /**
     * Verify sends the entered code together with the action and email fields.
     */
    @POST("/api/user/email/verify")
    suspend fun createChangeEmailAddressVerifyVerificationCode(@Body request : CreateChangeEmailAddressVerifyVerificationCodeRequestDTO) : Response<CreateChangeEmailAddressVerifyVerificationCodeResponseDTO>

    /**
     * Resend posts to the same email send-code path as the first send.
     */
    @POST("/api/user/email/send-code")
    suspend fun createChangeEmailResendVerificationCode(@Body request : CreateChangeEmailAddressResendVerificationCodeRequestDTO) : Response<CreateChangeEmailAddressResendVerificationCodeResponseDTO>

    /**
     * The first send uses the same body fields, action and email, as the resend above.
     */
    @POST("/api/user/email/send-code")
    suspend fun createSendChangeEmailAddressVerificationCode(@Body request : CreateChangeEmailAddressSendVerificationCodeRequestDTO) : Response<CreateChangeEmailAddressSendVerificationCodeResponseDTO>
}
