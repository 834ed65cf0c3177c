package com.beltetro.features.forgot_password.domain.repository

import com.google.gson.JsonObject
import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import retrofit2.Response

/**
 * Each call returns the raw Retrofit response, so callers must check the status code and read the
 * body or error body themselves.
 */
interface ForgotPasswordRepository {

    /**
     * Requests to send an email with the verification code for password recovery
     * @param email the email to which the verification code will be sent
     */
    suspend fun requestVerificationCode(email: String): Response<VerificationCodeDto>

    /**
     * Verifies whether a given code is valid or not
     * @param email corresponding to the user that requested a verification code
     * @param code the code to be verified
     */
    suspend fun verifyCode(email: String, code: String): Response<VerificationCodeDto>

    /**
     * Changes the password of the corresponding user
     * @param params object that has the required data to change the password
     */
    suspend fun changePassword(params: JsonObject): Response<JsonObject>
}
