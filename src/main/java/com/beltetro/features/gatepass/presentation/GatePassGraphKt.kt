/*
 * Builds a nested navigation graph with four gate-pass screens: a list, a details view, a form and
 * an attachment form, entered at the list. Every destination resolves its GatePassViewModel the
 * same way, so when the destination sits inside a parent graph, all four screens get the single
 * instance scoped to that graph. Each screen reports navigation intents as
 * GatePassNavigationAction values, and the lambda passed in turns them into controller calls. The
 * details screen can also be opened from a deep link, which carries the gate pass id.
 */
package com.beltetro.features.gatepass.presentation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.beltetro.shared.routes.GatePassAttachmentScreenRoute
import com.beltetro.shared.routes.GatePassDetailsScreenRoute
import com.beltetro.shared.routes.GatePassFormScreenRoute
import com.beltetro.shared.routes.GatePassListScreenRoute
import com.beltetro.shared.routes.GatePassMainScreenRoute

/**
 * The controller must be the one driving the NavHost that calls this, because getBackStackEntry
 * searches that controller's back stack and throws if the parent route is absent.
 */
fun NavGraphBuilder.gatePassGraph(controller: NavHostController) {
    navigation<GatePassMainScreenRoute>(startDestination = GatePassListScreenRoute) {

        composable<GatePassListScreenRoute> { backStackEntry ->
            // The view model is shared through the parent graph's back stack entry when there is one.
            val parentRoute = backStackEntry.destination.parent?.route
            val viewModel: GatePassViewModel = if (parentRoute == null) {
                // With no parent graph, the view model is scoped to this screen's own entry, so
                // its state is not shared with the other screens.
                hiltViewModel()
            } else {
                // Keyed on backStackEntry, so the parent lookup runs once per entry instead of on
                // every recomposition.
                val parentEntry = remember(backStackEntry) {
                    controller.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }

            GatePassListScreenRoot(
                controller,
                viewModel,
                { action: GatePassNavigationAction ->
                    if (action is GatePassNavigationAction.OnBack) {
                        // From the list, the start destination, popping leaves the whole nested
                        // graph and returns to whatever preceded it.
                        controller.popBackStack()
                    }
                    if (action is GatePassNavigationAction.OnNavigateToGatePassForm) {
                        controller.navigate(GatePassFormScreenRoute)
                    }
                    if (action is GatePassNavigationAction.OnNavigateToGatePassDetails) {
                        // The id travels inside the route object; the details destination reads it
                        // back with toRoute.
                        controller.navigate(GatePassDetailsScreenRoute(action.value))
                    }
                }
            )
        }

        composable<GatePassDetailsScreenRoute>(
            deepLinks = listOf(
                navDeepLink<GatePassDetailsScreenRoute>(
                    basePath = "portalapp://homeowners.example/gatepass"
                )
            )
        ) { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val viewModel: GatePassViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) {
                    controller.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }

            // toRoute decodes the entry's arguments, whether they came from navigate or from a
            // deep link.
            val gatePassId : Int = backStackEntry.toRoute<GatePassDetailsScreenRoute>().gatePassId

            GatePassDetailsScreenRoot(
                gatePassId,
                viewModel,
                { action: GatePassNavigationAction ->
                    if (action is GatePassNavigationAction.OnBack) {
                        controller.popBackStack()
                    }
                }
            )
        }

        composable<GatePassFormScreenRoute> { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val viewModel: GatePassViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) {
                    controller.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }

            GatePassFormScreenRoot(
                viewModel,
                { action: GatePassNavigationAction ->
                    if (action is GatePassNavigationAction.OnBack) {
                        controller.popBackStack()
                    }
                    if (action is GatePassNavigationAction.OnNavigateToGatePassAttachmentForm) {
                        // The attachment screen is pushed above the form, so the form's entry and
                        // the shared view model stay alive while the user is on it.
                        controller.navigate(GatePassAttachmentScreenRoute)
                    }
                }
            )
        }

        composable<GatePassAttachmentScreenRoute> { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val viewModel: GatePassViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry = remember(backStackEntry) {
                    controller.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }

            GatePassAttachmentFormScreenRoot(
                viewModel,
                { action: GatePassNavigationAction ->
                    if (action is GatePassNavigationAction.OnBack) {
                        // Popping here returns to the form, which still reads the same view model
                        // instance.
                        controller.popBackStack()
                    }
                }
            )
        }
    }
}
