/*
 * Shows the added visitors and vehicles screen for one navigation entry. It resolves a
 * VisitorRegistrationViewModel, collects its UI state and passes the state, the event stream and
 * an action forwarder to the screen. When the entry sits in a nested graph, the view model is
 * scoped to that graph's entry. Sibling destinations that resolve it the same way then get the
 * same instance and see the same state.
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
import com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles.AddedVisitorsAndVehiclesScreen

internal class AddedVisitorsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The view model is shared through the parent graph's back stack entry when there is one.
        val parentRoute = backStackEntry.destination.parent?.route
        val viewModel: VisitorRegistrationViewModel = if (parentRoute == null) {
            // With no parent graph, the view model belongs to this entry alone and is cleared when
            // the entry leaves the back stack.
            hiltViewModel()
        } else {
            // Keyed on backStackEntry so the lookup runs once per entry, not on every
            // recomposition. getBackStackEntry throws if the parent route is not on the back
            // stack.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        // State is only collected while the lifecycle is at least STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        AddedVisitorsAndVehiclesScreen(
            navController = navController,
            uiState = state,
            uiEvent = viewModel.uiEvent,
            onAction = AddedVisitorsActionHandler(viewModel)
        )
    }
}
