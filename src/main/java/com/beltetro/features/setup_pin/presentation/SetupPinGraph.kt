/*
 * Registers the PIN setup screen in the navigation graph and maps each screen action to a
 * NavController call: back pops one entry, and the home redirect opens the dashboard.
 */
package com.beltetro.features.setup_pin.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.SetupPinScreenRootRoute

fun NavGraphBuilder.setupPinGraph(controller: NavController) {
    composable<SetupPinScreenRootRoute> {
        SetupPinScreenRoot { action ->
            controller.handleNavigationAction(action)
        }
    }

}


private fun NavController.handleNavigationAction(action: SetupPinNavigationAction) = when (action) {
    is SetupPinNavigationAction.OnBack -> {
        popBackStack()
    }

    is SetupPinNavigationAction.OnRedirectToHomeScreen -> {
        navigate(route = HomeDashboardScreenRoute) {
            popUpTo<SetupPinScreenRootRoute> {
                // Inclusive removal also drops the setup route itself, so Back from the dashboard
                // cannot return to PIN setup.
                this.inclusive = true
            }
        }
    }

}
