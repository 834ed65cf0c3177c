/*
 * Holds OTP step state: entered code, remaining-time text starting at "120", and flags.
 */
package com.beltetro.features.change_email_address.presentation

data class ChangeEmailAddressStepsOTPUiState(
    val otpCode: String = "",
    val timeLeft: String = "120",
    val isOTPFilled: Boolean = false,
    val isResendEnabled: Boolean = false,
)
