/*
 * Holds all UI state of the email change flow as an immutable data class. activeScreen stores an
 * ordinal of ChangeEmailAddressSteps, starting at EMAIL_VERIFICATION, and otp holds the OTP step's
 * nested state.
 */
package com.beltetro.features.change_email_address.presentation

import com.beltetro.shared.models.FieldState

data class ChangeEmailAddressState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isCancel: Boolean = false,
    val activeScreen: Int = ChangeEmailAddressSteps.EMAIL_VERIFICATION.ordinal,

    val isValidEmailAddress: Boolean = false,
    val emailAddress: FieldState = FieldState(),
    val otp: ChangeEmailAddressStepsOTPUiState = ChangeEmailAddressStepsOTPUiState(),

    val isEmailAddressProceedEnabled: Boolean = false,
)
