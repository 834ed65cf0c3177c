/*
 * Defines a closed set of six forgot-password events, so a when over ForgotPasswordEvent can cover
 * every case without an else branch.
 */
package com.beltetro.features.forgot_password.presentation

sealed class ForgotPasswordEvent {
    data class RequestVerificationCode(val email: String) : ForgotPasswordEvent()
    data class ChangePassword(val email: String, val password: String) : ForgotPasswordEvent()
    data class EmailChanged(val email: String) : ForgotPasswordEvent()
    data class PasswordChanged(val password: String) : ForgotPasswordEvent()
    /**
     * Carries the password together with its confirmation, so the pair can be compared from this
     * event alone.
     */
    data class ConfirmPasswordChanged(val password: String, val confirmPassword: String) : ForgotPasswordEvent()
    data class VerifyCode(val email: String, val code: String) : ForgotPasswordEvent()
}
