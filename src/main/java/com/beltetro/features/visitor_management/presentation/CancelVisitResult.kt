/*
 * Reacts to a visit-cancellation call whose JSON body is never read. Loading sets isLoading.
 * Success clears it and emits Success, and an error clears it and emits a snackbar with the
 * result's message.
 */
package com.beltetro.features.visitor_management.presentation

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import kotlinx.coroutines.flow.update

internal fun VisitorRegistrationViewModel.handleCancelVisitResult(result: NetworkResource<JsonObject>) {
    when (result) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }

        is NetworkResource.SuccessWithResult -> {
            _uiState.update {
                it.copy(isLoading = false)
            }
            // Success carries no payload and is the same event the add-visit handler sends.
            _uiEvent.trySend(VisitorRegistrationScreenEvent.Success)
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
