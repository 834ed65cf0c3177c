/*
 * Shows a visitor's QR sharing details. It takes the registration state from a
 * VisitorRegistrationViewModel owned by the parent graph's entry when there is one, so it reads
 * what earlier steps of the flow stored. It passes that state, the model's uiEvent stream and an
 * action callback to the screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel
import com.beltetro.features.visitor_management.presentation.share_qr.VisitorShareQRDetailsScreen

class VisitorShareQrNavComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        backStackEntry: NavBackStackEntry) {

        // Share the view model with the parent navigation graph when there is one
        val parentRoute = backStackEntry.destination.parent?.route

        // Both branches yield the same model type; only the owner differs, and with it how long
        // the model lives.
        val viewModel: VisitorRegistrationViewModel = if(parentRoute == null) hiltViewModel()
        else {
            // The parent entry is cached per backStackEntry; the lookup throws if the parent graph
            // is missing from the back stack.
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        // Lifecycle-aware collection pauses updates while the screen is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        VisitorShareQRDetailsScreen(
            navController,
            uiState,
            viewModel.uiEvent,
            onAction = {viewModel.onAction(it)}
        )
    }
}
