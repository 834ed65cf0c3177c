/*
 * Registers a nested navigation graph that opens on the notification list screen and turns that
 * screen's navigation actions into NavHostController calls. The screen gets its view model through
 * sharedViewModel, which scopes the instance to the nested graph's back-stack entry. As a result,
 * the view model outlives the list destination and lasts as long as the graph itself stays on the
 * back stack.
 */
package com.beltetro.features.notification_list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.beltetro.shared.routes.AnnouncementDetailScreenRoute
import com.beltetro.shared.routes.GatePassDetailsScreenRoute
import com.beltetro.shared.routes.HouseHoldDetailsScreenRoute
import com.beltetro.shared.routes.NotificationListMainScreenRoute
import com.beltetro.shared.routes.NotificationListScreenRoute
import com.beltetro.shared.routes.RideShareMainScreenRoute
import com.beltetro.shared.routes.WalkInVisitorsScreenRoute
import com.beltetro.shared.routes.WorkPermitDetailsScreenRoute

fun NavGraphBuilder.notificationListGraph(
    navController: NavHostController
){
    // The outer route names the graph, so navigating to NotificationListMainScreenRoute lands on
    // NotificationListScreenRoute first.
    navigation<NotificationListMainScreenRoute>(
        startDestination = NotificationListScreenRoute
    ){
        composable<NotificationListScreenRoute> {
            // This destination's parent is the NotificationListMainScreenRoute graph, so the view
            // model belongs to that graph's entry rather than to this one.
            val viewModel = it.sharedViewModel<NotificationListViewModel>(navController)

            // Each navigation action maps to one navController call. The walk-in visitor and ride
            // share routes take no argument, and the other detail routes receive the action's id
            // converted with toInt.
            NotificationListScreenRoot(
                navController = navController,
                viewModel = viewModel,
                onNavigationAction = {action ->
                when(action){
                    is NotificationListNavigationAction.OnNavigateToGatePass -> navController.navigate(GatePassDetailsScreenRoute(action.gatePassId.toInt()))
                    is NotificationListNavigationAction.OnNavigateToHousehold -> navController.navigate(HouseHoldDetailsScreenRoute(action.householdId.toInt( )))
                    is NotificationListNavigationAction.OnNavigateToAnnouncement -> navController.navigate(AnnouncementDetailScreenRoute(action.announcementId.toInt()))
                    is NotificationListNavigationAction.OnNavigateToWalkInVisitor -> navController.navigate(WalkInVisitorsScreenRoute)
                    is NotificationListNavigationAction.OnNavigateToWorkPermit -> navController.navigate(WorkPermitDetailsScreenRoute(action.workPermitId.toInt()))
                    is NotificationListNavigationAction.OnNavigateToRideShareMainScreen -> navController.navigate(RideShareMainScreenRoute)
                    // This branch is matched by equality without is; popping leaves the list and
                    // returns to the destination that came before it.
                    NotificationListNavigationAction.OnBack -> navController.popBackStack()
                }
            })

        }
    }
}

/**
 * The view model of the enclosing nested graph's entry, so every screen of that graph shares one
 * instance; a destination outside a nested graph gets its own.
 */
@Composable
private inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    navController: NavController
): T {
    // destination.parent is the graph that holds this destination, and a null parent or a null
    // route stops here.
    val navGraphRoute = destination.parent?.route ?: return hiltViewModel()
    // Keying on this entry runs the lookup once per entry instead of on each recomposition.
    val parentEntry = remember(this) {
        // getBackStackEntry throws if no entry for the route is on the back stack, and a nested
        // graph's entry sits below the entries of its destinations.
        navController.getBackStackEntry(navGraphRoute)
    }
    // Passing the graph's entry as the owner ties the view model's lifetime to the graph, so it is
    // cleared when the graph is popped.
    return hiltViewModel(parentEntry)
}
