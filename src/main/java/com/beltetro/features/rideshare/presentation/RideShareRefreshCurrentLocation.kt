/*
 * Stores the result of locationHelper.getCurrentLocation() as currentLocation in the UI state.
 */
package com.beltetro.features.rideshare.presentation

import kotlinx.coroutines.flow.update

internal suspend fun RideShareViewModel.refreshCurrentLocation() {
    _uiState.update { it.copy(
        currentLocation = locationHelper.getCurrentLocation()
    ) }
}
