/*
 * Stores the pending-visitors list in the registration view model's state from a NetworkResource.
 * Loading sets the loading flag. A success decrypts each visitor's first, middle and last names
 * and replaces pendingVisitors. Error clears the flag and sends a snackbar event with the result's
 * message, and any other case is ignored.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.Visitor
import kotlinx.coroutines.flow.update

class PendingVisitorsResultHandler(
    private val viewModel: VisitorRegistrationViewModel
) {

    fun handle(result: NetworkResource<List<Visitor>>) {
        when (result) {
            is NetworkResource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                viewModel._uiState.update { state ->
                    val pendingVisitors = result.data?.map {
                        it.copy(
                            firstName = viewModel.encryptionHelper.decrypt(it.firstName),
                            middleName = viewModel.encryptionHelper.decrypt(it.middleName),
                            lastName = viewModel.encryptionHelper.decrypt(it.lastName)
                        )
                    } ?: emptyList()
                    // The list replaces the old one outright and the loading flag drops in the
                    // same update, so the screen never sees new data with loading still set.
                    state.copy(
                        isLoading = false,
                        pendingVisitors = pendingVisitors
                    )
                }
            }

            is NetworkResource.Error -> {
                // Earlier pendingVisitors stay in place when the request fails.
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
