/*
 * Hosts the booking success screen with the parent-scoped RideShareViewModel shared with the other
 * ride-share destinations. Unlike the booking and book-a-shuttle destinations, it passes no event
 * stream, only the current state and the action handler.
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
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.features.rideshare.presentation.booking_success.RideShareBookingSuccessScreen

class BookingSuccessDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Scope the view model to the parent graph's entry when the destination has a parent route
        val mainBackStackEntry = backStackEntry.destination.parent?.route?.let {
            // remember keeps the resolved entry across recompositions; a different backStackEntry
            // triggers a fresh lookup.
            remember(backStackEntry) { navController.getBackStackEntry(it) }
        }
        val rideShareViewModel = mainBackStackEntry?.let { stackEntry ->
            hiltViewModel<RideShareViewModel>(stackEntry)
        } ?: hiltViewModel()

        // The by delegate reads the collected State, so each new uiState value recomposes this
        // function and re-renders the success screen with it.
        val rideShareUiState by rideShareViewModel.uiState.collectAsStateWithLifecycle()
        RideShareBookingSuccessScreen(
            navController = navController,
            rideShareUiState = rideShareUiState,
            onAction = rideShareViewModel::onAction
        )
    }
}
