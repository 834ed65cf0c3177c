/*
 * Actions the change-password form sends upward: three field edits carrying the typed text, plus
 * parameterless logout and submit events.
 */
package com.beltetro.features.change_password.presentation

sealed class ChangePasswordFormEvent {
    data class CurrentPasswordChange(val value: String) : ChangePasswordFormEvent()
    data class NewPasswordChange(val value: String) : ChangePasswordFormEvent()
    data class ConfirmNewPasswordChange(val value: String) : ChangePasswordFormEvent()

    data object LogoutUserState : ChangePasswordFormEvent()

    data object SubmitChangePasswordForm : ChangePasswordFormEvent()
}
