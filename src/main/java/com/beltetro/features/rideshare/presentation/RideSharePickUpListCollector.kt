/*
 * Turns each pick-up stop resource into view model state. Loading raises the progress flag.
 * Success writes one list into both the UI state and the pick-up list flow. An error clears the
 * flag and sends an error message event, and leaves any earlier list untouched.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Stop
import kotlinx.coroutines.flow.update

internal class RideSharePickUpListCollector(
    private val model: RideShareViewModel,
    private val isFromBookingScreen: Boolean,
) {
     operator fun invoke(resource: NetworkResource<List<Stop>>) {
        when (resource) {
            is NetworkResource.Loading -> {
                model._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                // A null payload becomes an empty list in both places, so a failed lookup on the
                // server side still resets the shown stops.
                val pickUpList = resource.data ?: emptyList()
                model._uiState.update {
                    it.copy(
                        // coming from the booking screen keeps the progress shown
                        isLoading = isFromBookingScreen,
                        pickUpList = pickUpList
                    )
                }
                model._pickUpList.value = pickUpList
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
