/*
 * Shows the bills payment landing destination by resolving a BillsPaymentViewModel and handing it,
 * with the nav controller, directly to BillsPaymentLandingScreen, which then reads state and sends
 * events itself.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_landing.BillsPaymentLandingScreen

class BillsPaymentLandingContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ){
        // Share the view model with the parent navigation graph when there is one
        val navGraphRoute = navBackStackEntry.destination.parent?.route
        // Outside a nested graph the view model belongs to the current owner; if none is provided,
        // error() throws IllegalStateException.
        val vm = if (navGraphRoute == null) {
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            )
        } else {
            // Remembered per entry so the graph entry is looked up once; scoped to the graph, this
            // instance is shared with the details and PIN destinations when they sit in the same
            // graph.
            val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = parentEntry,
            )
        }
        BillsPaymentLandingScreen(
            navController,
            vm
        )
    }
}
