/*
 * Maps the resident care destination to ResidentCareScreen, handing it only the nav controller; no
 * view model or route arguments are read here.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.home.presentation.resident_care.ResidentCareScreen

internal class ResidentCareDestination(
    private val navController: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ResidentCareScreen(navController)
    }
}
