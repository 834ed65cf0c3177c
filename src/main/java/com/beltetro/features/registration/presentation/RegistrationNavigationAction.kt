/*
 * Navigation requests from registration: open the community residence form at a URL, or go back.
 */
package com.beltetro.features.registration.presentation

sealed class RegistrationNavigationAction {
    data class OnRedirectToCommunityResidenceForm(val value: String): RegistrationNavigationAction()
    data object OnBackToLogin: RegistrationNavigationAction()
}
