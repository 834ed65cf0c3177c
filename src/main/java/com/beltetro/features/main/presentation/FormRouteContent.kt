/*
 * Shows the household form destination: it resolves a HouseholdViewModel scoped to the enclosing
 * graph when there is one, collects its form state, and passes it with the form event handler and
 * event channel to HouseHoldFormScreen.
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
import com.beltetro.features.household.presentation.HouseholdViewModel
import com.beltetro.features.household.presentation.household_form.HouseHoldFormScreen
import com.beltetro.shared.routes.HouseHoldFormScreenRoute

/**
 * NavGraphScreen Item
 *
 */
internal class FormRouteContent(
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
            // With no parent graph the view model belongs to this entry alone, so its form state
            // is dropped once the entry leaves the back stack.
            hiltViewModel()
        } else {
            val navBackStackEntry = remember(it) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel(navBackStackEntry)
        }
        val formState by viewModel.formState.collectAsStateWithLifecycle()
        val eventFlow = viewModel.eventChannel

        // Decodes the entry's arguments into the typed route, whose isFormUpdate and
        // isActiveStatus values become the screen's isUpdateEvent and currentStatus.
        val route = it.toRoute<HouseHoldFormScreenRoute>()

        HouseHoldFormScreen(
            navController = navController,
            formState = formState,
            onFormEvent = viewModel::onFormEvent,
            eventFlow = eventFlow,
            isUpdateEvent = route.isFormUpdate,
            currentStatus = route.isActiveStatus
        )

    }

}
