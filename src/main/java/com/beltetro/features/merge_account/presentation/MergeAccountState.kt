/*
 * Immutable state for the merge-account flow; every field has a default, so a no-argument instance
 * is the starting state.
 */
package com.beltetro.features.merge_account.presentation

import com.beltetro.shared.models.FieldState

/**
 * activeScreen holds an enum ordinal, so its default is 0, the declaration position of
 * EMAIL_VERIFICATION.
 */
data class MergeAccountState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isCancel: Boolean = false,
    val activeScreen: Int = MergeAccountSteps.EMAIL_VERIFICATION.ordinal,
    val isReviewChecked: Boolean = false,
    val isValidEmailAddress: Boolean = false,
    val emailAddress: FieldState = FieldState(),
    val otp: MergeAccountOTPUiState = MergeAccountOTPUiState(),
    val details: MergeAccountDetailsUiState = MergeAccountDetailsUiState(),
    val isEmailAddressProceedEnabled: Boolean = false
)
