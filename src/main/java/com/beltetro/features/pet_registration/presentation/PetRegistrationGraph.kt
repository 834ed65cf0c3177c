/*
 * Adds the pet registration screen to a navigation graph under its typed route.
 */
package com.beltetro.features.pet_registration.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.shared.routes.PetRegistrationScreenRootRoute

fun NavGraphBuilder.petRegistration(controller: NavController) {
    // The route is matched by its class. Back calls navigateUp, which returns to the destination
    // that opened this screen.
    composable<PetRegistrationScreenRootRoute>() { _ ->
        PetRegistrationScreenRoot(
            onBack = {
                controller.navigateUp()
            }
        )
    }
}
