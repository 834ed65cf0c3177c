/*
 * Shows the book-a-shuttle screen as a navigation destination, backed by a RideShareViewModel
 * owned by the enclosing graph's entry so that ride-share destinations under that graph share one
 * instance. State is collected here, while the event stream and the action handler go to the
 * screen unchanged.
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
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreen

class BookAShuttleDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Scope the view model to the parent graph's entry when the destination has a parent route
        val mainBackStackEntry = backStackEntry.destination.parent?.route?.let {
            // Keyed on backStackEntry so the lookup runs once per entry rather than on every
            // recomposition; getBackStackEntry throws if the parent route is not on the back
            // stack.
            remember(backStackEntry) { navController.getBackStackEntry(it) }
        }
        val rideShareViewModel = mainBackStackEntry?.let { stackEntry ->
            hiltViewModel<RideShareViewModel>(stackEntry)
        } ?: hiltViewModel()

        // Collection runs only while the lifecycle is at least STARTED.
        val rideShareUiState by rideShareViewModel.uiState.collectAsStateWithLifecycle()
        val rideShareUiEvent = rideShareViewModel.uiEvent
        RideShareBookAShuttleScreen(
            navController = navController,
            rideShareUiState = rideShareUiState,
            rideShareUiEvent = rideShareUiEvent,
            onAction = rideShareViewModel::onAction
        )
    }
}
