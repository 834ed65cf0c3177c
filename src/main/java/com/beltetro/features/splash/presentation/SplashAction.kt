/*
 * Actions the splash screen sends; the only one starts the version check.
 */
package com.beltetro.features.splash.presentation

sealed interface SplashAction {
    data object OnCheckAppVersion : SplashAction
}
