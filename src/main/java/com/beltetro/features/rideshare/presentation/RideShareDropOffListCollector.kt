/*
 * Turns each drop-off stop resource into view model state. Loading raises the progress flag.
 * Success clears the flag and writes one list into both the UI state and the separate drop-off
 * list flow. An error clears the flag and sends an error message event, and leaves the earlier
 * list in place.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Stop
import kotlinx.coroutines.flow.update

/**
 * Handles drop-off stop emissions and keeps the drop-off list in both the UI
 * state and the view model's list flow.
 */
internal class RideShareDropOffListCollector(
    private val model: RideShareViewModel,
) {
     operator fun invoke(resource: NetworkResource<List<Stop>>) {
        when (resource) {
            is NetworkResource.Loading -> {
                model._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                // A null payload is stored as an empty list, so neither store ever holds null.
                val dropOffList = resource.data ?: emptyList()
                model._uiState.update {
                    it.copy(
                        isLoading = false,
                        dropOffList = dropOffList
                    )
                }
                model._dropOffList.value = dropOffList
            }

            is NetworkResource.Error -> {
                model._uiState.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                model._uiEvent.trySend(RideShareEvent.ShowErrorMessage(errorMessage = resource.message))
            }
        }
    }
}
