/*
 * Applies each state of a walk-in visit response request to the VisitorRegistrationViewModel's
 * state and event channel. Loading sets isLoading. Error clears it and sends an error snackbar. A
 * result clears it and sends the Success event.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInResponse
import kotlinx.coroutines.flow.update

internal class RespondToWalkInVisitCollector(
    private val viewModel: VisitorRegistrationViewModel
) {
    suspend operator fun invoke(resource: NetworkResource<List<RespondToWalkInResponse>>) {
        // A plain Success without data matches an empty branch and changes nothing.
        when (resource) {
            is NetworkResource.Error -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                viewModel._uiEvent.trySend(
                    VisitorRegistrationScreenEvent
                        .ShowErrorSnackBar(
                            message = resource.message
                        )
                )
            }

            is NetworkResource.Loading -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
            }

            is NetworkResource.SuccessWithResult -> {
                // The returned RespondToWalkInResponse list is never read; only the arrival of a
                // result matters. isLoading is cleared before Success is sent, so a handler
                // reading uiState on Success sees loading already off.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                viewModel._uiEvent.trySend(
                    VisitorRegistrationScreenEvent
                        .Success
                )
            }

            is NetworkResource.Success -> {

            }
        }
    }
}
