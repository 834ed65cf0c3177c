/*
 * Supplies the booking detail destination's content: it resolves a RideShareViewModel, collects
 * its uiState only while the lifecycle is at least started, decodes the typed route from the
 * entry, and passes the state, the event stream, the action handler and the route's booking to the
 * detail screen.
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
import com.beltetro.features.rideshare.presentation.booking_history.RideShareBookingHistoryDetailScreen
import com.beltetro.shared.routes.RideShareBookingHistoryDetailScreenRoute

internal fun RideShareBookingDetailRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    // Shares the view model with the parent navigation graph when there is one.
    val viewModel: RideShareViewModel =
        backStackEntry.destination.parent?.route?.let {
            // Keyed on backStackEntry, so the parent lookup runs once per entry and not on every
            // recomposition.
            val rideShareParentEntry = remember(backStackEntry) {
                // Throws if no entry for the parent route is on the back stack.
                navController.getBackStackEntry(it)
            }
            // Scoping to the parent entry gives sibling destinations in that graph the same
            // instance and state; the fallback is scoped to this destination alone.
            hiltViewModel<RideShareViewModel>(rideShareParentEntry)
        } ?: hiltViewModel<RideShareViewModel>()

    val data = viewModel.uiState.collectAsStateWithLifecycle()

    val route: RideShareBookingHistoryDetailScreenRoute = backStackEntry.toRoute()

    RideShareBookingHistoryDetailScreen(
        navController,
        data.value,
        viewModel.uiEvent,
        viewModel::onAction,
        route.booking
    )
}
