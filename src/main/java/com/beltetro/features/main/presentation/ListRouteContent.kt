/*
 * Shows the household list destination: it resolves the HouseholdViewModel, taken from the
 * enclosing graph's entry when nested so every screen in that graph that asks for it gets one
 * instance, and passes the collected list state, the pageable state, the list event handler and
 * the event channel to HouseholdLandingScreen.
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
import com.beltetro.features.household.presentation.HouseholdViewModel
import com.beltetro.features.household.presentation.household_landing.HouseholdLandingScreen

/**
 * NavGraphScreen Item
 *
 */
internal class ListRouteContent(
    private val navController: NavHostController,
) {

    @Composable
    fun Content(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The view model is shared through the parent graph's entry when there is one
        val navGraphRoute = it.destination.parent?.route
        val viewModel: HouseholdViewModel = if (navGraphRoute == null) {
            hiltViewModel()
        } else {
            val navBackStackEntry = remember(it) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel(navBackStackEntry)
        }
        // Collected only while the lifecycle is at least STARTED; each new value recomposes this
        // function through the delegated property.
        val listState by viewModel.listState.collectAsStateWithLifecycle()
        val eventFlow = viewModel.eventChannel

        // householdPageableState is handed over as is, unlike listState, which is collected here
        // first.
        HouseholdLandingScreen(
            navController = navController,
            listState = listState,
            householdPageableState = viewModel.householdPageableState,
            onListEvent = viewModel::onListEvent,
            eventFlow = eventFlow
        )

    }

}
