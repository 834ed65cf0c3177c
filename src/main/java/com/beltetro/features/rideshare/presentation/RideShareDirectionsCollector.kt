package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Direction
import kotlinx.coroutines.flow.update

/**
 * Handles directions emissions and stores the encoded polyline points of the
 * first route in the UI state. On loading it only shows progress while no
 * path is present yet.
 */
internal class RideShareDirectionsCollector(
    private val model: RideShareViewModel,
) {
     /**
      * Emissions are applied to UI state.
      */
     operator fun invoke(resource: NetworkResource<Direction>) {
        when (resource) {
            is NetworkResource.Loading -> {
                model._uiState.update {
                    it.copy(
                        isLoading = model.uiState.value.encodedPath.isNullOrEmpty()
                    )
                }
            }

            is NetworkResource.SuccessWithResult -> {
                model._uiState.update {
                    it.copy(
                        encodedPath = resource.data?.routes?.firstOrNull()?.overviewPolyline?.points,
                        isLoading = false
                    )
                }
            }

            is NetworkResource.Error -> {
                // The stale route is cleared before the error is shown.
                model._uiState.update {
                    it.copy(
                        encodedPath = null,
                        isLoading = false
                    )
                }
                model._uiEvent.trySend(RideShareEvent.ShowErrorMessage(errorMessage = resource.message))
            }
        }
    }
}
