/*
 * Declares the password-reset POST calls as suspend functions that return the raw HTTP response,
 * so callers check the status and body themselves.
 */
package com.beltetro.features.forgot_password.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import com.beltetro.features.forgot_password.domain.model.VerificationCodeRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordService {

    @POST("/api/user/password/send-code")
    suspend fun requestVerificationCode(
        @Body verificationCodeRequest: VerificationCodeRequest
    ): Response<VerificationCodeDto>

    /**
     * Takes the same request model as send-code and returns the same DTO type.
     */
    @POST("/api/user/password/verify")
    suspend fun verifyCode(
        @Body verificationCodeRequest: VerificationCodeRequest
    ): Response<VerificationCodeDto>

    /**
     * Both the body and the reply are untyped JSON objects, so the caller sets the field names.
     */
    @POST("/api/user/password/change")
    suspend fun changePassword(
        @Body changePasswordRequest: JsonObject
    ): Response<JsonObject>
}
