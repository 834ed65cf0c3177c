/*
 * Adds the household registration screen to a navigation graph, keyed by its type-safe route
 * class.
 */
package com.beltetro.features.household_registration.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.beltetro.shared.routes.HouseholdRegistrationScreenRootRoute

fun NavGraphBuilder.householdRegistration(controller: NavController) {
    composable<HouseholdRegistrationScreenRootRoute> {
        HouseholdRegistrationScreenRoot(
            onBack = { controller.navigateUp() }
        )
    }
}
