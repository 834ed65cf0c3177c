/*
 * A click handler that opens the bills payment PIN screen only when the page's unit matches the
 * user's building and unit name and the user's service is enabled. Otherwise it does nothing.
 */
package com.beltetro.features.profile.presentation

import androidx.navigation.NavController
import com.beltetro.shared.routes.BillsPaymentPinScreenRoute

internal class ProfileScreenPaymentNavigation(
    private val uiState: ProfileScreenState,
    private val page: Int,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // A null user never navigates, because isServiceEnabled() then yields null, which fails ==
        // true.
        if (uiState.user?.building == uiState.profileUnits[page].building && uiState.user?.unit == uiState.profileUnits[page].unitName && uiState.user?.isServiceEnabled() == true) {
            navController.navigate(
                route = BillsPaymentPinScreenRoute
            )
        }
    }
}
