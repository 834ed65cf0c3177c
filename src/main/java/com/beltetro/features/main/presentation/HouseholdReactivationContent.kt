/*
 * Shows the household reactivation destination: it resolves a HouseholdViewModel and collects both
 * its reactivation state and its details state. It passes these, with the event channel and a
 * forwarding handler, to HouseholdReactivationScreen. Scoping the view model to the parent graph
 * lets details state held by the graph's shared instance reach this screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.household.presentation.HouseholdViewModel
import com.beltetro.features.household.presentation.household_reactivation.HouseholdReactivationScreen

class HouseholdReactivationContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ){
        // Share the view model with the parent navigation graph when there is one
        val navGraphRoute = navBackStackEntry.destination.parent?.route
        val vm = if (navGraphRoute == null) {
            hiltViewModel<HouseholdViewModel>(
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            )
        } else {
            // Remembered per entry so the lookup is not redone on recomposition; getBackStackEntry
            // throws if the graph route is missing from the back stack.
            val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel<HouseholdViewModel>(
                viewModelStoreOwner = parentEntry,
            )
        }
        // Both flows are collected only while the lifecycle is at least started, and either one
        // changing recomposes the screen.
        val reactivationState = vm.reactivationState.collectAsStateWithLifecycle().value
        val householdDetailsState = vm.detailsState.collectAsStateWithLifecycle().value
        val uiEvents = vm.eventChannel
        HouseholdReactivationScreen(
            navController,
            HouseholdReactivationEventHandler(vm),
            uiEvents,
            householdDetailsState,
            reactivationState
        )
    }
}
