package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Schedule
import kotlinx.coroutines.flow.update

/**
 * Handles schedule emissions. Updates loading and populates the schedule
 * list in the UI state.
 */
internal class RideShareTripSchedulesCollector(
    private val model: RideShareViewModel,
) {
     operator fun invoke(resource: NetworkResource<List<Schedule>>) {
        when (resource) {
            is NetworkResource.Loading -> {
                // Loading clears the list and the selection together, so no selected schedule
                // outlives the list it came from.
                model._uiState.update {
                    it.copy(isFetchingSchedulingList = true, schedulingList = listOf(), selectedSchedule = null)
                }
            }

            is NetworkResource.SuccessWithResult -> {
                // The selection is not restored, so after a Loading it stays null until chosen
                // again.
                model._uiState.update {
                    it.copy(isFetchingSchedulingList = false, schedulingList = resource.data ?: listOf())
                }
            }

            is NetworkResource.Error -> {
                // The list is emptied on error, but selectedSchedule is left as it is.
                model._uiState.update {
                    it.copy(
                        isFetchingSchedulingList = false,
                        schedulingList = listOf()
                    )
                }
                model._uiEvent.i(RideShareEvent.ShowErrorMessage(message = resource.message))
            }

            is NetworkResource.SuccessWithoutResult -> Unit
        }
    }
}
