/*
 * Maps the resident care contact destination to ResidentCareContactScreen, which receives only the
 * nav controller; the animation scope and back stack entry are not passed on.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.home.presentation.resident_care.ResidentCareContactScreen

internal class ResidentCareContactDestination(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ResidentCareContactScreen(navController)
    }
}
