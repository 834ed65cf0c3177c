/*
 * Hosts the pick-up list screen with the same parent-scoped RideShareViewModel as the other
 * ride-share destinations, passing the view model itself so that the screen reads state and sends
 * actions directly.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.features.rideshare.presentation.pickup_list.RideSharePickUpListScreen

class PickUpListDestination(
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
        // The elvis branch runs only when the destination has no parent route; the view model then
        // belongs to the default owner and is not shared.
        val rideShareViewModel = mainBackStackEntry?.let { stackEntry ->
            hiltViewModel<RideShareViewModel>(stackEntry)
        } ?: hiltViewModel()
        RideSharePickUpListScreen(navController, rideShareViewModel)

    }

}
