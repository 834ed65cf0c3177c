/*
 * Shows the visit summary screen for one navigation entry. It obtains a
 * VisitorRegistrationViewModel, observes its UI state and passes that state, the event flow and an
 * action forwarder to the screen. In a nested graph the view model is scoped to the graph's entry.
 * The summary can then read the same instance, and so the same state, that the other visitor
 * registration destinations filled in.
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
import com.beltetro.features.visitor_management.presentation.visit_summary.ScheduleVisitSummaryScreen

internal class ScheduleVisitSummaryDestination(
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
            // If there is no parent graph, this entry owns a view model of its own and shares no
            // state.
            hiltViewModel()
        } else {
            // Cached per backStackEntry so recomposition does not repeat the lookup.
            // getBackStackEntry throws when the parent route is absent from the back stack.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        // Updates are only collected while the lifecycle is STARTED or above.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        ScheduleVisitSummaryScreen(
            navController = navController,
            uiState = state,
            uiEvent = viewModel.uiEvent,
            onAction = ScheduleVisitSummaryActionHandler(viewModel)
        )
    }
}
