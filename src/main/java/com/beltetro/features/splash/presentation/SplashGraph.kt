/*
 * Registers the splash destination in a navigation graph and maps each navigation action that
 * SplashScreenRoot reports to a controller call. The home action opens the home dashboard, and the
 * login action opens login with the isAppVersionUpdated flag.
 */
package com.beltetro.features.splash.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.SplashScreenRoute

fun NavGraphBuilder.splashGraph(
    controller: NavController
) {
    composable<SplashScreenRoute> {
        SplashScreenRoot(
            onNavigationAction = { action ->
                when (action) {
                    is SplashScreenNavigationAction.OnNavigateToHomeScreen -> {
                        controller.navigate(HomeDashboardScreenRoute) {
                            // Popping up to the graph's own id with inclusive set empties the back
                            // stack, so Back from home cannot return to splash.
                            popUpTo(controller.graph.id) { inclusive = true }
                        }
                    }

                    is SplashScreenNavigationAction.OnNavigateToLoginScreen -> {
                        // The same clearing applies here, and the flag is passed to the route
                        // unchanged.
                        controller.navigate(LoginScreenRoute(isAppVersionUpdated = action.isAppVersionUpdated)) {
                            popUpTo(controller.graph.id) { inclusive = true }
                        }
                    }
                }
            }
        )
    }
}
