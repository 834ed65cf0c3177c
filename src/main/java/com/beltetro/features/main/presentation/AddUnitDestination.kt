/*
 * Wraps the add-unit screen as a destination callable with an animation scope and back stack
 * entry.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.add_unit.presentation.AddUnitScreen

/** Content of the add-unit destination. */
class AddUnitDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Only the navigation controller reaches the screen; scope and entry stay here.
        AddUnitScreen(navController)
    }
}
