/*
 * Drives the schedule list through its own fetching flag, not the shared progress flag.
 */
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
     operator fun invoke(resource: NetworkResource<List<Schedule>?>) {
        when (resource) {
            is NetworkResource.Loading -> {
                model._uiState.update {
                    // Starting a fetch empties the list and drops the selected schedule, so no
                    // selection from the previous list stays in state while new schedules load.
                    it.copy(isFetchingSchedules = true, schedules = listOf(), selectedSchedule = null)
                }
            }

            is NetworkResource.SuccessWithResult -> {
                model._uiState.update {
                    // A null payload, which the nullable list type allows, becomes an empty list,
                    // and the selection is left as it is.
                    it.copy(isFetchingSchedules = false, schedules = resource.data ?: listOf())
                }
            }

            is NetworkResource.Error -> {
                model._uiState.update {
                    // An error also empties the list, then sends the message as a one-off event.
                    it.copy(
                        isFetchingSchedules = false,
                        schedules = listOf()
                    )
                }
                model._uiEvent.trySend(RideShareEvent.ShowErrorMessage(errorMessage = resource.message))
            }
        }
    }
}
