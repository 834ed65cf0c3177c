/*
 * Connects the splash screen to its view model: each one-off event the model emits becomes a
 * navigation callback, and the screen's actions go straight to the model's onAction.
 */
package com.beltetro.features.splash.presentation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.beltetro.core.ui.ObserveAsEvents

@Composable
fun SplashScreenRoot(
    model: SplashViewModel = hiltViewModel(),
    onNavigationAction: (SplashScreenNavigationAction) -> Unit
) {
    ObserveAsEvents(flow = model.uiEvent) { event ->
        when (event) {
            is SplashEvent.Success -> {
                onNavigationAction(SplashScreenNavigationAction.OnNavigateToHomeScreen)
            }

            is SplashEvent.Error -> {
                // The flag carried by the error event is passed unchanged to the login route.
                onNavigationAction(SplashScreenNavigationAction.OnNavigateToLoginScreen(event.isAppVersionUpdated))
            }
        }
    }
    SplashScreen(onAction = model::onAction)
}
