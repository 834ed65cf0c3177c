/*
 * Navigation requests to go back, to home or to login; the class is sealed, so a when can be
 * exhaustive.
 */
package com.beltetro.features.change_email_address.presentation

sealed class ChangeEmailAddressNavigationAction {
    data object OnBack : ChangeEmailAddressNavigationAction()
    data object OnRedirectToHomeScreen : ChangeEmailAddressNavigationAction()
    data object OnRedirectToLoginScreen : ChangeEmailAddressNavigationAction()
}
