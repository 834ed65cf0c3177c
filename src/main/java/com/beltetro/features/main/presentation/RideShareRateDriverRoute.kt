/*
 * Supplies the rate-driver destination's content: it resolves a RideShareViewModel from the parent
 * graph's entry or from this one, collects uiState only while the lifecycle is at least started,
 * decodes RideShareRateDriverScreenRoute from the entry's arguments, and passes its booking with
 * the state, events and actions to the screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.features.rideshare.presentation.rate_driver.RideShareRateDriverScreen
import com.beltetro.shared.routes.RideShareRateDriverScreenRoute

internal fun RideShareRateDriverRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    // Shares the view model with the parent navigation graph when there is one.
    val viewModel: RideShareViewModel =
        backStackEntry.destination.parent?.route?.let {
            val rideShareParentEntry = remember(backStackEntry) {
                // getBackStackEntry throws when the parent route is not on the back stack.
                navController.getBackStackEntry(it)
            }
            // Without the parent scope this screen would get a fresh view model instead of the
            // graph's shared state.
            hiltViewModel<RideShareViewModel>(rideShareParentEntry)
        } ?: hiltViewModel<RideShareViewModel>()

    val data = viewModel.uiState.collectAsStateWithLifecycle()

    val route: RideShareRateDriverScreenRoute = backStackEntry.toRoute()

    RideShareRateDriverScreen(
        navController,
        data.value,
        viewModel.uiEvent,
        viewModel::onAction,
        route.booking
    )
}
