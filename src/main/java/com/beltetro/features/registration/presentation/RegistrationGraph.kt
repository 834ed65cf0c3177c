/*
 * Registers the registration destination in a navigation graph and maps the screen's navigation
 * actions onto the shared NavController. The route's selected user type is passed to the screen
 * and becomes an empty string when absent.
 */
package com.beltetro.features.registration.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.beltetro.shared.routes.CresWebViewScreenRoute
import com.beltetro.shared.routes.RegistrationScreenRoute

fun NavGraphBuilder.registrationGraph(
    controller: NavController) {
    composable<RegistrationScreenRoute> { entry ->
        val args = entry.toRoute<RegistrationScreenRoute>()
        RegistrationScreenRoot(
            userType = args.selectedUserTypeOption ?: "",
            onNavigationAction = {
                when(it) {
                    is RegistrationNavigationAction.OnBackToLogin -> {
                        // Pops this destination and returns to the previous back-stack entry.
                        controller.popBackStack()
                    }
                    is RegistrationNavigationAction.OnRedirectToCommunityResidenceForm -> {
                        controller.navigate(
                            route = CresWebViewScreenRoute(
                                url = it.value
                            )
                        ) {
                            // Inclusive removal takes the registration destination off the stack
                            // too, so going back from the web view skips registration.
                            popUpTo<RegistrationScreenRoute> {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        )
    }
}
