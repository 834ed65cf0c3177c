/*
 * Maps each state of an add-vehicle call onto the registration view model. Loading raises
 * isLoading. Success reloads the vehicle list. An error clears the flag and sends a snackbar
 * message through the one-shot event channel.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.VehicleListRequest
import kotlinx.coroutines.flow.update

internal fun VisitorRegistrationViewModel.handleAddVehicleResult(result: NetworkResource<Vehicle>) {
    when (result) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }
        is NetworkResource.SuccessWithResult -> {
            // This branch leaves isLoading as it is and hands off to getVehicles, flagged as
            // coming from an add or edit. The list is not patched locally here.
            getVehicles(isFromAddOrEdit = true, request = VehicleListRequest(0, 10))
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
