/*
 * Registers the unblock-PIN destination on a navigation graph and turns the screen's navigation
 * actions into NavController calls. The screen only emits UnblockPinNavigationAction values, and
 * this function picks the target. A home action opens the dashboard and a login action opens the
 * login route.
 */
package com.beltetro.features.unblock_pin.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.UnblockPinScreenRootRoute

fun NavGraphBuilder.unblockPinGraph(
    controller: NavController
) {
    // The type-safe route class keys this destination, so composable and popUpTo must use the same
    // route type.
    composable<UnblockPinScreenRootRoute> {
        UnblockPinScreenRoot(
            onNavigationAction = { action ->
                // Leaving the unblock screen removes it from the back stack in both cases
                when (action) {
                    UnblockPinNavigationAction.onRedirectToHome -> {
                        controller.navigate(
                            route = HomeDashboardScreenRoute
                        ) {
                            // inclusive = true pops the unblock route itself as well, so pressing
                            // back from the dashboard does not return to PIN entry.
                            popUpTo<UnblockPinScreenRootRoute> {
                                inclusive = true
                            }
                        }
                    }

                    UnblockPinNavigationAction.onRedirectToLogin -> {
                        controller.navigate(
                            route = LoginScreenRoute(
                                clearStarts = true
                            )
                        ) {
                            popUpTo<UnblockPinScreenRootRoute> {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        )
    }
}
