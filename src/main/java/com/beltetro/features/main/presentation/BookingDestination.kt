/*
 * Hosts the booking screen as a destination, resolving RideShareViewModel the same way as its
 * sibling destinations so that booking reads and changes the same ride-share state as the rest of
 * that graph. State is read through lifecycle-aware collection, and the raw event stream is passed
 * to the screen to consume.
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
import com.beltetro.features.rideshare.presentation.booking.RideShareBookingScreen

class BookingDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Scope the view model to the parent graph's entry when the destination has a parent route
        val mainBackStackEntry = backStackEntry.destination.parent?.route?.let {
            remember(backStackEntry) { navController.getBackStackEntry(it) }
        }
        // With no parent route, hiltViewModel() falls back to the current owner, which is normally
        // this entry, so the instance is private to this screen and is cleared when the entry is
        // popped.
        val rideShareViewModel = mainBackStackEntry?.let { stackEntry ->
            hiltViewModel<RideShareViewModel>(stackEntry)
        } ?: hiltViewModel()

        val rideShareUiState by rideShareViewModel.uiState.collectAsStateWithLifecycle()
        val rideShareUiEvent = rideShareViewModel.uiEvent

        RideShareBookingScreen(
            navController = navController,
            rideShareUiState = rideShareUiState,
            rideShareUiEvent = rideShareUiEvent,
            onAction = rideShareViewModel::onAction
        )
    }
}
