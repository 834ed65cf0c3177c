/*
 * Supplies the services menu content with a ServicesViewModel from hiltViewModel's default owner,
 * which under navigation is this destination's entry, and passes its lifecycle-collected state and
 * action handler to ServicesMenuScreen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.services.presentation.ServicesMenuScreen
import com.beltetro.features.services.presentation.ServicesViewModel

/**
 * The back stack entry goes unused, and no event stream is passed.
 */
internal fun ServicesMenuRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ServicesViewModel = hiltViewModel()
    val data = viewModel.uiState.collectAsStateWithLifecycle()
    ServicesMenuScreen(
        navController,
        data.value,
        viewModel::onAction
    )
}
