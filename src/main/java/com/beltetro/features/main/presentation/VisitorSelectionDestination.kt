/*
 * Shows the visitor selection screen for one navigation entry. It resolves a
 * VisitorRegistrationViewModel, collects its UI state and hands the screen the state, the event
 * flow and an action forwarder. When the entry is inside a nested graph, the view model is scoped
 * to the graph's entry. Selections made here are therefore visible to the other destinations in
 * that graph that resolve the view model the same way.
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
import com.beltetro.features.visitor_management.presentation.add_visitor.VisitorSelectionScreen

internal class VisitorSelectionDestination(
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
            // With no parent graph, the view model is tied to this entry and disappears with it.
            hiltViewModel()
        } else {
            // remember keyed on backStackEntry keeps the lookup to once per entry. It throws if
            // the parent graph's route is not on the back stack.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        // State is gathered only while the lifecycle is at least STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        VisitorSelectionScreen(
            navController = navController,
            uiState = state,
            uiEvent = viewModel.uiEvent,
            onAction = VisitorSelectionActionHandler(viewModel)
        )
    }
}
