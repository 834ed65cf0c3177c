package com.beltetro.features.profile.presentation

import androidx.navigation.NavController
import com.beltetro.shared.routes.HouseHoldMainRoute

/**
 * page must be a valid index into profileUnits; an out-of-range page throws before any comparison
 * is made.
 */
class NavigateToMatchingUnit(private val uiState: ProfileScreenState, private val page: Int, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Only navigate when the page shows the user's own building and unit
        if (uiState.user?.building == uiState.profileUnits[page].building && uiState.user?.unit == uiState.profileUnits[page].unitName) {
            navController.navigate(HouseHoldMainRoute)
        }
    }
}
