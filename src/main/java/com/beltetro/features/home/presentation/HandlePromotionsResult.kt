package com.beltetro.features.home.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.domain.model.Promotion
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handlePromotionsResult(resource: NetworkResource<List<Promotion>>) {
    when (resource) {
        is NetworkResource.SuccessWithResult -> {
            _state.update { it.copy(isLoading = false, promotions = resource.data ?: emptyList()) }
            // CRes data is fetched only after promotions succeed. A null list is stored as
            // empty, and an error halts the remaining calls.
            getCRes()
        }

        is NetworkResource.Error -> _state.update {
            it.copy(isLoading = false, error = resource.message ?: "An unexpected error occurred!")
        }

        else -> Unit
    }
}
