/*
 * Turns the result of creating a visit into screen state and events. Loading sets isLoading.
 * Success and error both clear it before sending their event, so the flag is already false when
 * the event goes out.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.dto.AddVisitDto
import kotlinx.coroutines.flow.update

internal fun VisitorRegistrationViewModel.handleAddVisitResult(result: NetworkResource<AddVisitDto>) {
    when (result) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }
        is NetworkResource.SuccessWithResult -> {
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
            _uiEvent.trySend(VisitorRegistrationScreenEvent.Success)
        }
        is NetworkResource.Error -> {
            _uiState.update {
                it.copy(isLoading = false)
            }
            // trySend does not suspend. A full or closed channel makes it return a failed result,
            // and that result is not checked here.
            _uiEvent.trySend(VisitorRegistrationScreenEvent.ShowErrorSnackBar(result.message))
        }
        else -> Unit
    }
}
