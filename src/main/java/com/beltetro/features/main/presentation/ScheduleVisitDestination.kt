/*
 * Shows the schedule visit screen for one navigation entry. It looks up a
 * VisitorRegistrationViewModel, collects its UI state and gives the screen that state, the event
 * flow and an action forwarder. When the entry belongs to a nested graph, the view model is owned
 * by the graph's entry. Every destination in that graph that uses this lookup then shares one
 * instance, and with it the data entered on earlier screens.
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
import com.beltetro.features.visitor_management.presentation.schedule_visit.ScheduleVisitScreen

internal class ScheduleVisitDestination(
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
            // Without a parent graph the view model is scoped to this entry only, so nothing is
            // shared with other screens.
            hiltViewModel()
        } else {
            // remember keyed on the entry avoids a back stack search on each recomposition. The
            // call throws if no entry with the parent route exists.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        // Collection pauses while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        ScheduleVisitScreen(
            navController = navController,
            uiState = state,
            uiEvent = viewModel.uiEvent,
            onAction = ScheduleVisitActionHandler(viewModel)
        )
    }
}
