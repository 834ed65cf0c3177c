package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.domain.model.CResResponse
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.handleCResResult(
    resource: NetworkResource<CResResponse>
) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> {
            _state.update { it.copy(isLoading = false, clientResponsibilities = resource.data) }
            // The token is sent only after responsibilities load successfully. An error here stops
            // the load chain before that step.
            sendFcmToken()
        }
        is NetworkResource.Error -> _state.update {
            it.copy(isLoading = false, errorMessage = resource.message ?: "An unexpected error occurred!")
        }
        else -> Unit
    }
}
