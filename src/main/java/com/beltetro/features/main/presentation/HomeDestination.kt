/*
 * Builds the home destination from two Hilt view models. The home view model supplies state, paged
 * announcements, an action handler and an event stream. The dashboard view model supplies only its
 * event handler. All of them go into the dashboard screen, so it serves as the home UI.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.features.dashboard.DashboardScreen
import com.beltetro.features.dashboard.DashboardViewModel
import com.beltetro.features.home.presentation.HomeViewModel

/** Content of the home destination, shown through the dashboard screen. */
class HomeDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val homeViewModel = hiltViewModel<HomeViewModel>()
        val state by homeViewModel.state.collectAsStateWithLifecycle()
        // Turns the paged announcement flow into lazy paging items for the dashboard to render.
        val announcements = homeViewModel.announcementsPagedData.collectAsLazyPagingItems()

        val dashboardViewModel = hiltViewModel<DashboardViewModel>()

        // Input is split between the two models: home actions go to onAction, and dashboard events
        // go to onEvent.
        DashboardScreen(
            navController,
            state,
            announcements,
            homeViewModel::onAction,
            homeViewModel.event,
            dashboardViewModel::onEvent
        )
    }
}
