/*
 * Forwards each forgot-password call to the Retrofit-backed ForgotPasswordService, building the
 * VerificationCodeRequest body where one is needed. It returns the raw Response, so callers must
 * check the success flag and the error body themselves.
 */
package com.beltetro.features.forgot_password.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.forgot_password.data.datasource.remote.ForgotPasswordService
import com.beltetro.features.forgot_password.data.dto.VerificationCodeDto
import com.beltetro.features.forgot_password.domain.model.VerificationCodeRequest
import com.beltetro.features.forgot_password.domain.repository.ForgotPasswordRepository
import javax.inject.Inject
import retrofit2.Response

class ForgotPasswordRepositoryImpl @Inject constructor(
    private val api: ForgotPasswordService
) : ForgotPasswordRepository {
    override suspend fun changePassword(jsonObject: JsonObject): Response<JsonObject> {
        return api.changePassword(jsonObject)
    }

    /**
     * Only the email is set here; code defaults to an empty string and action to RESET_PASSWORD.
     */
    override suspend fun requestVerificationCode(email: String): Response<VerificationCodeDto> {
        return api.requestVerificationCode(VerificationCodeRequest(email))
    }

    /**
     * Uses the same request type as requestVerificationCode, but this time it also carries the
     * code the user entered.
     */
    override suspend fun verifyCode(
        email: String,
        code: String
    ): Response<VerificationCodeDto> {
        return api.verifyCode(VerificationCodeRequest(email, code))
    }
}
