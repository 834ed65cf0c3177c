/*
 * Renders the CRES web view destination: the navigation callback decodes the typed route from the
 * back stack entry and hands its URL, along with the navigation controller, to the form screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.beltetro.features.cres.presentation.CresWebViewFormScreen
import com.beltetro.shared.routes.CresWebViewScreenRoute

class CresWebViewNavComposable(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope,
                        backStackEntry: NavBackStackEntry) {
        val route = backStackEntry.toRoute<CresWebViewScreenRoute>()
        // A null url in the route becomes an empty string, so the screen is always given a
        // non-null value.
        CresWebViewFormScreen(navController, route.url ?: "")
    }

}
