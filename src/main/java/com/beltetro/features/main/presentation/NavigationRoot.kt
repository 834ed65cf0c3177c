/*
 * Adds the change-email, GCash and merge-account screens to a navigation graph and turns the
 * navigation actions each screen emits into calls on one shared NavController. Each graph
 * extension registers one composable under its route type and hands the screen a lambda. That
 * lambda forwards every action to the handleNavigationAction overload whose parameter type
 * matches, chosen at compile time. Those handlers pick between going up, going to home and
 * dropping the current flow's entry, or going to login with the back stack cleared.
 */
package com.beltetro.features.main.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressNavigationAction
import com.beltetro.features.change_email_address.presentation.ChangeEmailAddressScreenRoot
import com.beltetro.features.gcash.presentation.GCashNavigationAction
import com.beltetro.features.gcash.presentation.GcashScreen
import com.beltetro.features.merge_account.presentation.MergeAccountNavigationAction
import com.beltetro.features.merge_account.presentation.MergeAccountScreenRoot
import com.beltetro.shared.routes.ChangeEmailAddressScreenRoute
import com.beltetro.shared.routes.GCashScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.shared.routes.MergeAccountScreenRootRoute

/**
 * Three private overloads share this name, and the action's declared type picks one, so each
 * screen's lambda reaches only its own handler.
 */
private fun handleNavigationAction(
    controller: NavController,
    action: ChangeEmailAddressNavigationAction
) {
    when (action) {
        ChangeEmailAddressNavigationAction.OnBack -> controller.navigateUp()
        ChangeEmailAddressNavigationAction.OnRedirectToHomeScreen -> controller.navigate(
            HomeDashboardScreenRoute
        ) {
            // Removing the change-email entry and everything above it keeps Back on the home
            // screen from returning to this flow.
            popUpTo<ChangeEmailAddressScreenRoute> { inclusive = true }
        }

        // The whole back stack goes, so Back on the login screen cannot return to this flow.
        ChangeEmailAddressNavigationAction.OnRedirectToLoginScreen -> controller.navigate(
            route = LoginScreenRoute(
                isUnmergedNewEmailAddress = true
            )
        ) {
            // The graph id is read when the action fires, and popping it inclusively leaves login
            // as the only back-stack entry.
            popUpTo(controller.graph.id) { inclusive = true }
        }
    }
}

private fun handleNavigationAction(
    controller: NavController,
    action: GCashNavigationAction
) {
    // GCash has no redirect cases, so its only outcome is moving up from the current destination.
    when (action) {
        GCashNavigationAction.OnBack -> controller.navigateUp()
    }
}

private fun handleNavigationAction(
    controller: NavController,
    action: MergeAccountNavigationAction
) {
    when (action) {
        MergeAccountNavigationAction.OnRedirectToHomeScreen -> controller.navigate(
            HomeDashboardScreenRoute
        ) {
            // The merge-account entry and everything above it are removed, so Back on home does
            // not return to the merge flow.
            popUpTo<MergeAccountScreenRootRoute> { inclusive = true }
        }

        // Same login route, flag and cleared back stack as the change-email flow.
        MergeAccountNavigationAction.OnRedirectToLoginScreen -> controller.navigate(
            route = LoginScreenRoute(
                isUnmergedNewEmailAddress = true
            )
        ) {
            popUpTo(controller.graph.id) { inclusive = true }
        }
        MergeAccountNavigationAction.OnBack -> controller.navigateUp()
    }
}

fun NavGraphBuilder.changeEmailAddressGraph(
    controller: NavController
) {
    // The trailing lambda's back-stack entry goes unused, so no route arguments reach the screen
    // from here.
    composable<ChangeEmailAddressScreenRoute>{
        ChangeEmailAddressScreenRoot(
            onNavigationAction = { action ->
                handleNavigationAction(
                    controller = controller,
                    action = action
                )
            }
        )
    }
}

fun NavGraphBuilder.gCashGraph(
    controller: NavController
) {
    composable<GCashScreenRoute> {
        GcashScreen(
            onNavigationAction = { action ->
                handleNavigationAction(
                    controller = controller,
                    action = action
                )
            }
        )
    }
}

fun NavGraphBuilder.mergeAccountGraph(
    controller: NavController
) {
    // The screen gets only the action callback, so the controller is reached only through this
    // lambda.
    composable<MergeAccountScreenRootRoute>{
        MergeAccountScreenRoot(
            onNavigationAction = { action ->
                handleNavigationAction(
                    controller = controller,
                    action = action
                )
            }
        )
    }
}
