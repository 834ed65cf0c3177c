/*
 * Registers the delete-account destination and maps its navigation requests onto the nav
 * controller.
 */
package com.beltetro.features.delete_account.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.shared.routes.DeleteAccountScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.ProfileScreenRoute

fun NavGraphBuilder.deleteAccountGraph(controller: NavController) {
  composable<DeleteAccountScreenRoute> {
    DeleteAccountScreenRoot(
      onNavigationAction = { action ->
        when (action) {
          // Back just pops this screen off the stack.
          DeleteAccountNavigationAction.OnBack -> controller.popBackStack()
          DeleteAccountNavigationAction.OnNavigateToProfileScreen -> controller.navigate(
            ProfileScreenRoute
          ) {
            // When the home dashboard is on the stack, everything above it is popped before the
            // profile screen is pushed, so back from profile returns to the dashboard, not here.
            popUpTo(HomeDashboardScreenRoute)
          }
        }
      }
    )
  }
}
