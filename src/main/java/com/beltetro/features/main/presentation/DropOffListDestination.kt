/*
 * Hosts the drop-off list screen, resolving RideShareViewModel from the parent graph's entry so
 * that it works on the same state as the other ride-share destinations. It hands the whole view
 * model to the screen instead of collected state, leaving state reading and actions to
 * RideShareDropOffListScreen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.features.rideshare.presentation.dropoff_list.RideShareDropOffListScreen

class DropOffListDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Scope the view model to the parent graph's entry when the destination has a parent route
        val mainBackStackEntry =
            backStackEntry.destination.parent?.route?.let {
                // The remembered lookup survives recompositions; if the parent route were missing
                // from the back stack, getBackStackEntry would throw here.
                remember(backStackEntry) {
                    navController.getBackStackEntry(it)
                }
            }
        val rideShareViewModel = mainBackStackEntry?.let { stackEntry ->
            hiltViewModel<RideShareViewModel>(stackEntry)
        } ?: hiltViewModel()

        RideShareDropOffListScreen(navController, rideShareViewModel)

    }

}
