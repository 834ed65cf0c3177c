/*
 * Holds the OTP step's values: the typed code, the countdown text and the filled and resend flags.
 */
package com.beltetro.features.merge_account.presentation

data class MergeAccountOTPUiState(
    val otpCode: String = "",
    val timeLeft: String = "2:00",
    val isOTPFilled: Boolean = false,
    val isResendEnabled: Boolean = false,
)
