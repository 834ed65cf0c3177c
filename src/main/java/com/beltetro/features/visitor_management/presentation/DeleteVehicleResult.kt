/*
 * Handles a vehicle delete by removing the vehicle from the local list instead of fetching again.
 * The id comes in as a separate argument because the JSON response body is not read.
 */
package com.beltetro.features.visitor_management.presentation

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import kotlinx.coroutines.flow.update

internal fun VisitorRegistrationViewModel.handleDeleteVehicleResult(result: NetworkResource<JsonObject>, vehicleId: Int) {
    when (result) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }

        is NetworkResource.SuccessWithResult -> {
            // This copy is edited and then written back. For example, ids [3, 5] with vehicleId 5
            // leave [3]. If no vehicle has id 5, or two do, the list is unchanged.
            val currentVehicles = uiState.value.vehicles.toMutableList()
            // Only removed when exactly one vehicle carries the id
            val vehicle = currentVehicles.singleOrNull { it.id == vehicleId }
            // remove deletes the first element equal to the single match found above.
            vehicle?.let { currentVehicles.remove(vehicle) }
            _uiState.update {
                it.copy(isLoading = false, vehicles = currentVehicles)
            }
        }

        is NetworkResource.Error -> {
            _uiState.update {
                it.copy(isLoading = false)
            }
            _uiEvent.trySend(VisitorRegistrationScreenEvent.ShowErrorSnackBar(result.message))
        }

        else -> Unit
    }
}
