/*
 * Registers the work permit nested navigation graph: a list start screen, a permit form, three
 * sub-forms for workers, tools and equipment, and supplies and materials, and a details screen
 * that can also be opened by deep link. Each destination gets its WorkPermitViewModel through
 * hiltViewModelSharedOrNull, which scopes it to the nested graph's back stack entry, so the
 * screens read and write one instance while the graph stays on the back stack. Screens report
 * intents as WorkPermitNavigationAction values, and each destination's lambda turns only the
 * actions it handles into navigate or popBackStack calls and ignores the rest. The controller
 * passed in must be the one hosting this graph, because the parent entry is looked up through it.
 */
package com.beltetro.features.workpermit.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.beltetro.shared.routes.WorkPermitDetailsScreenRoute
import com.beltetro.shared.routes.WorkPermitFormScreenRoute
import com.beltetro.shared.routes.WorkPermitListScreenRoute
import com.beltetro.shared.routes.WorkPermitMainScreenRoute
import com.beltetro.shared.routes.WorkerFormScreenRoute
import com.beltetro.shared.routes.WorkerSuppliesMaterialFormScreenRoute
import com.beltetro.shared.routes.WorkerToolsEquipmentFormScreenRoute

/**
 * Destinations are registered inside one navigation block, so they all have the same parent graph,
 * and that parent is what hiltViewModelSharedOrNull scopes the view model to.
 */
internal fun NavGraphBuilder.workPermitGraph(
    controller: NavHostController
) {
    // Entering WorkPermitMainScreenRoute opens the list first. The graph's own back stack entry
    // holds the shared view model until that entry is popped.
    navigation<WorkPermitMainScreenRoute>(startDestination = WorkPermitListScreenRoute) {
        composable<WorkPermitListScreenRoute> {
            // The list screen is the only one here that also receives the controller directly,
            // next to the navigation callback.
            WorkPermitListScreenRoot(
                controller,
                model = it.hiltViewModelSharedOrNull(controller),
                onNavigationAction = { action ->
                    when (action) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitForm -> {
                            // The form route takes no arguments. It opens against the same view
                            // model instance the list used.
                            controller.navigate(
                                WorkPermitFormScreenRoute
                            )
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitDetails -> {
                            // The id carried by the action becomes the route's workPermitId
                            // argument, which the details destination decodes again with toRoute.
                            controller.navigate(
                                WorkPermitDetailsScreenRoute(
                                    workPermitId = action.value
                                )
                            )
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
        composable<WorkPermitFormScreenRoute> {
            // Shares the view model with the enclosing navigation graph when there is one
            val viewModel: WorkPermitViewModel = it.hiltViewModelSharedOrNull(controller)
            WorkPermitFormScreenRoot(
                model = viewModel,
                onNavigationAction = { action ->
                    when (action) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitWorkerForm -> {
                            // The sub-form routes take no arguments and return no result. Whatever
                            // they enter reaches the permit form only through the shared view
                            // model.
                            controller.navigate(
                                WorkerFormScreenRoute
                            )
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitSupplyMaterialForm -> {
                            controller.navigate(
                                WorkerSuppliesMaterialFormScreenRoute
                            )
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitToolEquipmentForm -> {
                            controller.navigate(
                                WorkerToolsEquipmentFormScreenRoute
                            )
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
        composable<WorkerFormScreenRoute> {
            val viewModel: WorkPermitViewModel = it.hiltViewModelSharedOrNull(controller)
            WorkPermitWorkerFormScreenRoot(
                workPermitViewModel = viewModel,
                onNavigationAction = { result ->
                    when (result) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitWorkerForm -> {
                            // From the worker form, these actions push new entries on top of it.
                            // Every entry still resolves the same graph-scoped view model.
                            controller.navigate(
                                WorkerFormScreenRoute
                            )
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitSupplyMaterialForm -> {
                            controller.navigate(
                                WorkerSuppliesMaterialFormScreenRoute
                            )
                        }
                        is WorkPermitNavigationAction.OnNavigateToWorkPermitToolEquipmentForm -> {
                            controller.navigate(
                                WorkerToolsEquipmentFormScreenRoute
                            )
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
        // With a typed navDeepLink, the route's arguments are mapped onto the base path, so an
        // incoming link must carry a workPermitId to match this destination.
        composable<WorkPermitDetailsScreenRoute>(
            deepLinks = listOf(
                navDeepLink<WorkPermitDetailsScreenRoute>(
                    basePath = "portalapp://app.example/work-permit"
                )
            )
        ) {
            // toRoute decodes the arguments stored in this entry, whether it was reached by
            // navigate or by a deep link.
            val route = it.toRoute<WorkPermitDetailsScreenRoute>()
            // Details reads the same view model as the list and the forms. It also receives the id
            // explicitly, so it does not depend on state the list left behind.
            val viewModel: WorkPermitViewModel = it.hiltViewModelSharedOrNull(controller)
            WorkPermitDetailsScreenRoot(
                workPermitId = route.workPermitId,
                viewModel = viewModel,
                onNavigationAction = { action ->
                    when (action) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
        // This form and the supplies form below handle only OnBack. Every other action is dropped.
        composable<WorkerToolsEquipmentFormScreenRoute> {
            val viewModel: WorkPermitViewModel = it.hiltViewModelSharedOrNull(controller)
            WorkPermitToolEquipmentFormScreenRoot(
                model = viewModel,
                onNavigationAction = { action ->
                    when (action) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
        composable<WorkerSuppliesMaterialFormScreenRoute> {
            val viewModel: WorkPermitViewModel = it.hiltViewModelSharedOrNull(controller)
            WorkPermitSupplyMaterialFormScreenRoot(
                model = viewModel,
                onNavigationAction = { action ->
                    when (action) {
                        is WorkPermitNavigationAction.OnBack -> {
                            controller.popBackStack()
                        }
                        else -> {
                            //DO NOTHING
                        }
                    }
                }
            )
        }
    }
}

/**
 * The view model of the enclosing graph's back stack entry, so every screen of the graph shares
 * one instance; a destination without a parent graph gets one scoped to its own entry.
 */
@Composable
private inline fun <reified T : ViewModel> NavBackStackEntry.hiltViewModelSharedOrNull(
    controller: NavHostController
): T {
    // For destinations declared in this graph, the parent is the node created by
    // navigation<WorkPermitMainScreenRoute>, and its route string identifies that graph's entry on
    // the back stack.
    val parentRoute = destination.parent?.route
    return if (parentRoute == null) {
        // This branch is only taken without a parent graph. The view model then lives and dies
        // with this single destination's entry.
        hiltViewModel(this)
    } else {
        // Cached per entry; getBackStackEntry throws if the graph is no longer on the back stack.
        val parentEntry = remember(this) { controller.getBackStackEntry(parentRoute) }
        // hiltViewModel keys the instance by class within the parent entry's ViewModelStore. Every
        // destination asking for the same type therefore gets one object, which is cleared when
        // the graph entry leaves the back stack.
        hiltViewModel(parentEntry)
    }
}
