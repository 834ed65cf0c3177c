/*
 * Shows a visitor's details inside the visitor registration flow. When the destination sits in a
 * nested graph with a route, it uses the VisitorRegistrationViewModel owned by that graph's back
 * stack entry, so every destination of the graph sees the same registration state. The visitor
 * shown comes from the typed route, not from the view model.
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
import androidx.navigation.toRoute
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel
import com.beltetro.features.visitor_management.presentation.visitor_details.VisitorDetailsScreen
import com.beltetro.shared.routes.VisitorDetailsScreenRoute

class VisitorDetailsNavComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        backStackEntry: NavBackStackEntry) {

        // Share the view model with the parent navigation graph when there is one
        val parentRoute = backStackEntry.destination.parent?.route

        // Without a parent route, the model is scoped to this entry alone and is not shared with
        // other screens.
        val viewModel: VisitorRegistrationViewModel = if(parentRoute == null) hiltViewModel()
        else {
            // Keying remember on backStackEntry repeats the lookup only when the entry changes;
            // getBackStackEntry throws if the parent route is not on the back stack.
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
            hiltViewModel(parentEntry)
        }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The route arguments are decoded from this entry, so the visitor comes from the
        // navigation call rather than from shared state.
        val route = backStackEntry.toRoute<VisitorDetailsScreenRoute>()

        VisitorDetailsScreen(
            route.visitor,
            navController,
            uiState,
            viewModel.uiEvent,
            onAction = {viewModel.onAction(it)}
        )
    }

}
