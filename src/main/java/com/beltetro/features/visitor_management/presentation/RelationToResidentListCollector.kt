/*
 * Applies each state of a relationship-to-resident list request to the
 * VisitorRegistrationViewModel by writing its _uiState and _uiEvent directly. Loading raises
 * isLoading. Error lowers it and sends an error snackbar event. SuccessWithResult waits one
 * second, then stores the list and lowers isLoading.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.RelationshipToResident
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class RelationToResidentListCollector(
    private val viewModel: VisitorRegistrationViewModel
) {

    suspend operator fun invoke(
        resource: NetworkResource<List<RelationshipToResident>>
    ) {
        // Success without a result has an empty branch, so it leaves state and events untouched.
        when (resource) {
            is NetworkResource.Error -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                // trySend does not suspend and its result is not checked, so an event the channel
                // cannot take at once is not delivered.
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
                // The isLoading flag set by Loading stays on through this one-second pause before
                // the list is published.
                delay(1000)
                // A null data list is stored as an empty list.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        relationshipToResident = resource.data ?: emptyList()
                    )
                }
            }

            is NetworkResource.Success -> {

            }
        }
    }
}
