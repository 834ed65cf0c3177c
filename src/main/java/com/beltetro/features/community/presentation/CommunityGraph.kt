/*
 * Registers the community screen as a typed navigation destination and sends its back action to
 * the controller's navigateUp.
 */
package com.beltetro.features.community.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.beltetro.shared.routes.CommunityScreenRootRoute

fun NavGraphBuilder.communityGraph(
    controller: NavController,
) {
    composable<CommunityScreenRootRoute> {
        CommunityScreenRoot(
            onBack = { controller.navigateUp() }
        )
    }
}
