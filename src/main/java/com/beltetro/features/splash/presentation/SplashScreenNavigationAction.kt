/*
 * Navigation targets the splash screen can request; only login carries the version flag.
 */
package com.beltetro.features.splash.presentation

sealed interface SplashScreenNavigationAction{
    data class OnNavigateToLoginScreen(val isAppVersionUpdated: Boolean) : SplashScreenNavigationAction
    data object OnNavigateToHomeScreen : SplashScreenNavigationAction
}
