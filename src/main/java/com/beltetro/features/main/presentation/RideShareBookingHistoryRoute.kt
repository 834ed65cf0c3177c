/*
 * Supplies the booking history destination's content by resolving a RideShareViewModel from the
 * parent graph's entry or from this one, then passing its lifecycle-collected state, event stream
 * and action handler to RideShareBookingHistoryScreen; unlike the detail route it reads no route
 * arguments.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.rideshare.presentation.RideShareViewModel
import com.beltetro.features.rideshare.presentation.booking_history.RideShareBookingHistoryScreen

internal fun RideShareBookingHistoryRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    // Shares the view model with the parent navigation graph when there is one.
    val viewModel: RideShareViewModel =
        backStackEntry.destination.parent?.route?.let {
            // Remembered per back stack entry so the parent lookup is not repeated on
            // recomposition.
            val rideShareParentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(it)
            }
            // The parent-scoped instance shares its uiState with sibling destinations that resolve
            // the same parent entry.
            hiltViewModel<RideShareViewModel>(rideShareParentEntry)
        } ?: hiltViewModel<RideShareViewModel>()

    val data = viewModel.uiState.collectAsStateWithLifecycle()

    RideShareBookingHistoryScreen(
        navController,
        data.value,
        viewModel.uiEvent,
        viewModel::onAction,
    )
}
