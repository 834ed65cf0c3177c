/*
 * Holds immutable screen state: a loading flag, optional messages for email, password,
 * confirmation and general errors, and a verification-code response, with null meaning absent.
 */
package com.beltetro.features.forgot_password.presentation

import com.beltetro.features.forgot_password.domain.model.VerificationCodeResponse

data class ForgotPasswordState(
    val isLoading: Boolean = false,
    val emailError: String? = null,
    val passwordError: String? = null,
    val confirmPasswordError: String? = null,
    val error: String? = null,
    val verificationCodeResponse: VerificationCodeResponse? = null,
)
