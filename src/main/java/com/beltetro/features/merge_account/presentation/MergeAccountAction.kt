/*
 * Lists the user events that merge-account screens send to a single handler. Objects signal clicks
 * and step changes, and data classes carry the latest input value.
 */
package com.beltetro.features.merge_account.presentation

sealed class MergeAccountAction {
    data object OnClickProceedCheckEmail : MergeAccountAction()
    data class OnChangeEmailAddress(val value: String) : MergeAccountAction()
    /**
     * Holds the checkbox's new checked value, which the handler is expected to store as
     * isReviewChecked.
     */
    data class OnChangeReviewCheck(val value: Boolean) : MergeAccountAction()
    data object OnClickProceedOtp : MergeAccountAction()
    data class OnChangeOtpCode(val value: String) : MergeAccountAction()
    data class OnChangeOtpCodeComplete(val value: Boolean) : MergeAccountAction()
    data object OnClickPreviousStep : MergeAccountAction()
    data object OnClickResendOtp : MergeAccountAction()
    data object OnResetOTPState : MergeAccountAction()
    data object OnClickCancelOtp : MergeAccountAction()
    data object OnClickMergeAccount : MergeAccountAction()
    data object OnLogoutUser : MergeAccountAction()
    data object OnClickDialogCancel : MergeAccountAction()

}
