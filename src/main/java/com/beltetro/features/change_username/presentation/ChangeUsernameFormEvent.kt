/*
 * Closed set of user actions for the change-username form, so a when over them can be exhaustive.
 */
package com.beltetro.features.change_username.presentation

/**
 * user interaction event holder
 */
sealed class ChangeUsernameFormEvent {

    /**
     * Carries the new username text as entered.
     */
    data class UsernameChange(val value: String) : ChangeUsernameFormEvent()

    data object SubmitChangeUsernameForm : ChangeUsernameFormEvent()

    data object LogoutUserState : ChangeUsernameFormEvent()
}
