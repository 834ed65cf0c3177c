/*
 * Outcomes of the splash work: success, or an error carrying a version flag.
 */
package com.beltetro.features.splash.presentation

sealed interface SplashEvent {
    data object Success : SplashEvent

    data class Error(
        val isAppVersionUpdated: Boolean,
    ) : SplashEvent
}
