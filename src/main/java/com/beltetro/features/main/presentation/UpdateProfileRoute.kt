/*
 * Supplies the update profile content by composing UpdateProfileScreen with only the nav
 * controller; no view model or state is resolved here.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.update_profile.presentation.UpdateProfileScreen

internal fun UpdateProfileRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UpdateProfileScreen(navController)
}
