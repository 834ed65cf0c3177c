/*
 * Registers the announcement details screen inside a nested navigation graph, reachable by route
 * or by deep link. The composable decodes the announcement id from the route and gets a Hilt view
 * model, scoped to the parent graph's entry where there is one. It passes both to the screen.
 * Navigation requests from the screen come back through a callback, and handleNavigationAction
 * turns them into back stack changes.
 */
package com.beltetro.features.announcement.presentation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.beltetro.shared.routes.AnnouncementDetailScreenRoute
import com.beltetro.shared.routes.AnnouncementDetailsMainScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute

fun NavGraphBuilder.announcementDetailsGraph(
    controller: NavHostController
) {
    // The details sit in their own nested graph; its start destination is the details screen, so
    // navigating to an announcement or opening its deep link also enters the graph.
    navigation<AnnouncementDetailsMainScreenRoute>(startDestination = AnnouncementDetailScreenRoute::class) {
        composable<AnnouncementDetailScreenRoute>(
            deepLinks = listOf(
                navDeepLink<AnnouncementDetailScreenRoute>(
                    basePath = "portalapp://portal.example/announcement"
                )
            )
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<AnnouncementDetailScreenRoute>()
            // Scope the view model to the parent graph's entry when the destination has one.
            val navGraphRoute = backStackEntry.destination.parent?.route
            // With a parent entry, the view model outlives this entry and is shared by
            // destinations of the same graph; without one it lives only as long as this entry.
            val viewModel: AnnouncementDetailsViewModel = if (navGraphRoute == null) {
                hiltViewModel()
            } else {
                // Keyed on the entry so the lookup runs once per entry, not on each recomposition;
                // the graph's entry must be on the back stack, or getBackStackEntry throws.
                val parentEntry = remember(backStackEntry) {
                    controller.getBackStackEntry(navGraphRoute)
                }
                hiltViewModel(parentEntry)
            }
            AnnouncementDetailScreen(
                announcementId = route.announcementId,
                viewModel = viewModel,
                onNavigationAction = { action ->
                    handleNavigationAction(
                        controller = controller,
                        action = action
                    )
                }
            )
        }
    }
}

private fun handleNavigationAction(
    controller: NavHostController,
    action: AnnouncementDetailsNavigationAction
) {
    // OnBack pops the top entry; OnNavigateToHome pushes the dashboard without popping, so the
    // details entries stay beneath it.
    when (action) {
        is AnnouncementDetailsNavigationAction.OnBack -> controller.popBackStack()
        is AnnouncementDetailsNavigationAction.OnNavigateToHome -> controller.navigate(HomeDashboardScreenRoute)
    }
}
