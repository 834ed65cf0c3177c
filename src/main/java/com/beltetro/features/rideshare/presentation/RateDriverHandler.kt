/*
 * Handles the result of rating a driver. On success it empties usedBookings and then sends
 * NavigateUp. On an error it shows the message. Any other result changes nothing.
 */
package com.beltetro.features.rideshare.presentation

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import kotlinx.coroutines.flow.update

internal fun RideShareViewModel.handleRateDriverResult(resource: NetworkResource<JsonObject>) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> {
            _uiState.update {
                it.copy(
                    usedBookings = emptyList()
                )
            }
            _uiEvent.trySend(RideShareEvent.NavigateUp)
        }

        is NetworkResource.Error -> {
            _uiEvent.trySend(RideShareEvent.ShowErrorMessage(resource.message))
        }

        else -> {}
    }
}
