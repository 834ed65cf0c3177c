package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.DistanceMatrix
import com.beltetro.features.rideshare.domain.model.ShuttleLocation
import kotlinx.coroutines.flow.update

/**
 * Handles distance matrix emissions and stores the route info together with
 * the origin in the UI state.
 */
internal class RideShareDistanceCollector(
    private val model: RideShareViewModel,
    private val originLatLng: ShuttleLocation,
) {
     /**
      * Loading is ignored, and isLoading is never changed here.
      */
     operator fun invoke(resource: NetworkResource<DistanceMatrix>) {
        when (resource) {
            is NetworkResource.SuccessWithResult -> {
                // The origin is written in the same update as the route info, so observers see
                // both together. Null data stores a null route info.
                model._uiState.update {
                    it.copy(
                        distanceMatrix = resource.data,
                        shuttleLocation = originLatLng,
                    )
                }
            }

            is NetworkResource.Error -> {
                model._uiEvent.trySend(RideShareEvent.ShowErrorMessage(errorMessage = resource.message))
            }

            else -> Unit
        }
    }
}
