/*
 * Applies each state of a visitor history request to the VisitorRegistrationViewModel, decrypting
 * visitor names before storing them as visitors. Loading sets isLoading. Error and a result both
 * clear isLoading and the state's second positional flag. Error also posts a snackbar, and a
 * result posts Success when built for an add or edit.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import kotlinx.coroutines.flow.update

internal class VisitorHistoryCollector(
    private val viewModel: VisitorRegistrationViewModel,
    private val isFromAddOrEdit: Boolean
) {

    suspend operator fun invoke(
        resource: NetworkResource<List<VisitorHistory>>
    ) {
        when (resource) {
            is NetworkResource.Error -> {
                viewModel._uiState.update { state ->
                    // the state's second flag is cleared together with isLoading
                    state.copy(
                        isLoading = false,
                        false
                    )
                }
                // trySend's result is ignored here, so an event the channel cannot accept
                // immediately is dropped.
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
                // First and last names are decrypted unconditionally, but an empty middle name
                // stays "" without calling decrypt. A null data list yields no visitors.
                val visitorHistories = (resource.data ?: emptyList()).map { visitorHistory ->
                    visitorHistory.copy(
                        firstName = viewModel.encryptionHelper.decrypt(
                            encryptedData = visitorHistory.firstName
                        ),
                        middleName = if (visitorHistory.middleName.isEmpty()) "" else {
                            viewModel.encryptionHelper.decrypt(
                                encryptedData = visitorHistory.middleName
                            )
                        },
                        lastName = viewModel.encryptionHelper.decrypt(
                            encryptedData = visitorHistory.lastName
                        )
                    )
                }
                // selectedVisitors is emptied when isFromSearch is true on the view model's
                // current uiState value, which is read outside the update lambda. Otherwise it is
                // kept from the state being updated.
                viewModel._uiState.update { state ->
                    // the state's second flag is cleared together with isLoading
                    state.copy(
                        isLoading = false,
                        false,
                        visitors = visitorHistories,
                        selectedVisitors = if (viewModel.uiState.value.isFromSearch) emptyList() else state.selectedVisitors
                    )
                }
                // Success is posted after visitors are stored, so a handler sees the new list.
                if (isFromAddOrEdit) {
                    viewModel._uiEvent.trySend(
                        element = VisitorRegistrationScreenEvent.Success
                    )
                }
            }

            is NetworkResource.Success -> {

            }
        }
    }
}
