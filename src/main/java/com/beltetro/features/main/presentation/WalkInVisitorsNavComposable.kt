/*
 * Hosts the walk-in visitors screen. It uses the same view model lookup as the other visitor
 * screens: it reuses the VisitorRegistrationViewModel of the enclosing graph's entry when one
 * exists, and otherwise creates one for this entry. It then feeds the collected UI state and the
 * event stream to the screen, and sends its actions back to the model.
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
import com.beltetro.features.visitor_management.presentation.walk_in_visitor.WalkInVisitorsScreen

class WalkInVisitorsNavComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        backStackEntry: NavBackStackEntry) {

        // Share the view model with the parent navigation graph when there is one
        val parentRoute = backStackEntry.destination.parent?.route

        // Sharing depends only on whether the parent destination has a route, not on which screen
        // opened this one.
        val viewModel: VisitorRegistrationViewModel = if(parentRoute == null) hiltViewModel()
        else {
            // The lookup runs again only if backStackEntry changes, and it fails if the parent
            // route is not on the back stack.
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // All user actions go through onAction, so any change made here is visible to other
        // screens that share the same graph-scoped model.
        WalkInVisitorsScreen(
            navController,
            uiState,
            viewModel.uiEvent,
            onAction = {viewModel.onAction(it)}
        )
    }
}
