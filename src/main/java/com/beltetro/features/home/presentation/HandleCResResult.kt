package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.domain.model.CResResponse
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handleCResResult(
    resource: NetworkResource<CResResponse>
) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> {
            _state.update { it.copy(isLoading = false, cResData = resource.data) }
            // The token is sent only after the CRes data loads successfully. An error here stops
            // the load chain before that step.
            sendFcmToken()
        }
        is NetworkResource.Error -> _state.update {
            it.copy(isLoading = false, error = resource.message ?: "An unexpected error occurred!")
        }
        else -> Unit
    }
}
