/*
 * Shows the bills payment PIN destination: it resolves a graph-scoped BillsPaymentViewModel the
 * same way as the other bills payment destinations and collects its PIN state. That state goes to
 * BillsPaymentPinScreen along with the event channel, the view model's billspaymentPINEvent, a
 * forwarding handler and the activity's biometricPromptManager.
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
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billpayment_pin.BillsPaymentPinScreen

/**
 * Holds the MainActivity only to reach its biometricPromptManager when composing.
 */
class BillsPaymentPinContent(
    private val navController: NavHostController,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ){
        // Share the view model with the parent navigation graph when there is one
        val navGraphRoute = navBackStackEntry.destination.parent?.route
        val vm = if (navGraphRoute == null) {
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
            )
        } else {
            // Looked up once per entry; getBackStackEntry throws if the graph route is not on the
            // back stack.
            val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(navGraphRoute) }
            hiltViewModel<BillsPaymentViewModel>(
                viewModelStoreOwner = parentEntry,
            )
        }
        // Collected only while the lifecycle is at least started; each new PIN state recomposes
        // this content.
        val pinState = vm.pinState.collectAsStateWithLifecycle().value
        val uiEvents = vm.eventChannel
        BillsPaymentPinScreen(
            navController,
            pinState,
            BillsPaymentPinEventHandler(vm),
            uiEvents,
            vm.billspaymentPINEvent,
            activity.biometricPromptManager
        )
    }
}
