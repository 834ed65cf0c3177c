/*
 * Sealed set of user intents for the email-change screen, covering email and pin input, proceed,
 * cancel, resend, reset, logout and previous-step actions. Because the class is sealed, a when
 * over these actions can be exhaustive without an else branch.
 */
package com.beltetro.features.change_email_address.presentation

sealed class ChangeEmailAddressAction {
    data class OnChangeEmailAddress(val value: String) : ChangeEmailAddressAction()
    data class OnChangeOtpCode(val value: String) : ChangeEmailAddressAction()
    /**
     * Carries a Boolean rather than the code; the code text itself arrives through
     * OnChangeOtpCode.
     */
    data class OnChangeOtpCodeComplete(val value: Boolean) : ChangeEmailAddressAction()
    data object OnClickProceedCheckEmail : ChangeEmailAddressAction()
    data object OnClickProceedOtp : ChangeEmailAddressAction()
    data object OnClickCancelOtp : ChangeEmailAddressAction()
    data object OnClickDialogCancel : ChangeEmailAddressAction()
    data object OnClickResendOtp : ChangeEmailAddressAction()
    data object OnResetOTPState : ChangeEmailAddressAction()
    data object OnLogoutUserState : ChangeEmailAddressAction()

    data object OnClickPreviousStep : ChangeEmailAddressAction()
}
