/*
 * Applies the outcome of a visitor edit request to the registration view model's state. handle
 * branches on the NetworkResource case. Loading sets the loading flag. A success decrypts the
 * returned visitor's names and swaps it into the selected list, and also into the loaded list
 * unless the edit came from the detail screen. Error clears the flag and sends a snackbar event.
 * The handler writes straight into the view model's _uiState and _uiEvent and uses its
 * encryptionHelper.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import kotlinx.coroutines.flow.update

class EditVisitorResultHandler(
    private val viewModel: VisitorRegistrationViewModel,
    private val isFromDetailScreen: Boolean,
    private val request: EditVisitorRequest
) {

    fun handle(result: NetworkResource<VisitorHistory>) {
        // Any NetworkResource case other than the three handled here falls to the else branch and
        // changes nothing.
        when (result) {
            is NetworkResource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                // Update selectedVisitors List
                val responseData = result.data as VisitorHistory
                // Only the three name fields are decrypted; every other field of the response is
                // kept as returned.
                val decryptedVisitor =
                    responseData.copy(
                        firstName = viewModel.encryptionHelper.decrypt(responseData.firstName),
                        middleName = viewModel.encryptionHelper.decrypt(responseData.middleName),
                        lastName = viewModel.encryptionHelper.decrypt(responseData.lastName)
                    )

                // Mutable copies of the state lists are taken so entries can be replaced by index
                // and then written back in a single update.
                val selectedVisitors =
                    viewModel.uiState.value.selectedVisitors.toMutableList()

                val updatedVisitor = decryptedVisitor

                val loadedVisitors = viewModel.uiState.value.visitors.toMutableList()

                val extraExpectedVisitors =
                    viewModel.uiState.value.expectedVisitors.toMutableList()

                // A visitor that is not selected leaves the selected list unchanged. Example:
                // selected ids [3, 7] and request.id 7 put the edited visitor at index 1.
                if (selectedVisitors.any { it.id == request.id }) {
                    val selectedVisitor = selectedVisitors
                        .single { it.id == request.id }
                    selectedVisitors[selectedVisitors.indexOf(selectedVisitor)] =
                        updatedVisitor
                }

                // The loaded visitors list is only updated
                // when the edit was not requested from the detail screen
                if (!isFromDetailScreen) {
                    // single throws unless exactly one loaded visitor has request.id, so the
                    // edited visitor must already be in visitors.
                    val visitor = loadedVisitors
                        .single { it.id == request.id }
                    loadedVisitors[loadedVisitors.indexOf(visitor)] =
                        updatedVisitor
                }

                // visitorIds is rebuilt from the selected list, so it holds the same ids in the
                // same order.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        visitRequest = it.visitRequest.copy(visitorIds = selectedVisitors.map { visitor -> visitor.id }),
                        selectedVisitors = selectedVisitors,
                        visitors = loadedVisitors
                    )
                }

                // Success is sent after the state update, so the screen already sees the new lists
                // when it reacts.
                viewModel._uiEvent.trySend(VisitorRegistrationScreenEvent.Success)
            }

            is NetworkResource.Error -> {
                // On failure the lists stay as they were; only the loading flag is cleared before
                // the error message is shown.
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
