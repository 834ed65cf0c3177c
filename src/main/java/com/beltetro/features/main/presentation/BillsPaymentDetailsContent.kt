/*
 * Shows the bills payment details destination: it resolves a BillsPaymentViewModel and decodes the
 * route for its id. It then hands the details state, the event channel and a handler that forwards
 * events back to the same view model to BillsPaymentDetailsScreen.
 */
package com.beltetro.features.main.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsScreen
import com.beltetro.shared.routes.BillsPaymentDetailsScreenRoute

class BillsPaymentDetailsContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ){
        // Share the view model with the parent navigation graph when there is one
        val navGraphRoute = navBackStackEntry.destination.parent?.route
        // With no parent route, the view model belongs to the current composition owner, and a
        // missing owner makes error() throw IllegalStateException.
        val vm = if (navGraphRoute == null) {
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            )
        } else {
            // Keyed on the entry so the parent lookup is not repeated on each recomposition;
            // getBackStackEntry throws if the graph route is not on the back stack.
            val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = parentEntry,
            )
        }
        // Collected only while the lifecycle is at least started; .value reads the current
        // snapshot, so each new details state recomposes this content.
        val billspaymentDetailsState = vm.detailsState.collectAsStateWithLifecycle().value
        val uiEvents = vm.eventChannel
        val route: BillsPaymentDetailsScreenRoute = navBackStackEntry.toRoute()
        BillsPaymentDetailsScreen(
            route.id,
            navController,
            billspaymentDetailsState,
            BillsPaymentDetailsEventHandler(vm),
            uiEvents
        )
    }
}
