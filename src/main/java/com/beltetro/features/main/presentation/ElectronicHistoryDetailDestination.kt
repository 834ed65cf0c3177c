/*
 * Shows the detail view for one electronic history entry. It decodes the typed route from the back
 * stack entry and hands the route's electronicHistory value, along with the nav controller, to the
 * detail screen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.beltetro.features.electronic_history.presentation.ElectronicHistoryDetailScreen
import com.beltetro.shared.routes.ElectronicHistoryDetailScreenRoute

internal class ElectronicHistoryDetailDestination(
    private val navController: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // toRoute rebuilds the route object from the entry's arguments, so this destination must
        // be registered for ElectronicHistoryDetailScreenRoute.
        val navArgument = backStackEntry.toRoute<ElectronicHistoryDetailScreenRoute>()

        ElectronicHistoryDetailScreen(navController, navArgument.electronicHistory)
    }
}
