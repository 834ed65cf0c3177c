/*
 * Request body for both code calls; an email with the default empty code asks for a reset code.
 */
package com.beltetro.features.forgot_password.domain.model

data class VerificationCodeRequest(
    val email: String,
    val code: String = "",
    val action: String = "RESET_PASSWORD"
)
