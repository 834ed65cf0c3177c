/*
 * Supplies the content for the test deep link destination. It decodes the back stack entry's
 * arguments into TestDeepLinkScreenRoute with toRoute, then shows the route's id in a text
 * centered on a full-screen box.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.beltetro.shared.routes.TestDeepLinkScreenRoute

/**
 * Entry for Test Deep Link Screen
 */
internal val testDeepLinkScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val args = backStackEntry.toRoute<TestDeepLinkScreenRoute>()
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The id is read straight from the decoded route, so it shows whatever value navigation
        // passed in.
        Text(text = "Deep link works ID: ${args.id}")
    }
}
