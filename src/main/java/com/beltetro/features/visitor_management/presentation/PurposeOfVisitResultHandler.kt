/*
 * Stores the list of visit purposes in the registration view model's state from a NetworkResource.
 * Loading sets the loading flag, and a success replaces purposeOfVisit as received, with no
 * decryption step. Error clears the flag and sends a snackbar event with the result's message, and
 * other cases are ignored.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.PurposeOfVisit
import kotlinx.coroutines.flow.update

class PurposeOfVisitResultHandler(
    private val viewModel: VisitorRegistrationViewModel
) {

    fun handle(result: NetworkResource<List<PurposeOfVisit>>) {
        when (result) {
            is NetworkResource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                // A null payload replaces purposeOfVisit with an empty list.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        purposeOfVisit = result.data ?: emptyList()
                    )
                }
            }

            is NetworkResource.Error -> {
                // The previous purposeOfVisit list is kept on error; only the loading flag is
                // reset before the message is shown.
                viewModel._uiState.update {
                    it.copy(isLoading = false)
                }

                viewModel._uiEvent.trySend(
                    VisitorRegistrationScreenEvent.ShowErrorSnackBar(result.message)
                )
            }

            else -> Unit
        }
    }
}
