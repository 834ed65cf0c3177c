/*
 * Stores the expected-visitors list in the registration view model's state from a NetworkResource.
 * Loading sets the loading flag. A success decrypts each visitor's first, middle and last names
 * and replaces expectedVisitors. Error clears the flag and sends a snackbar event carrying the
 * result's message, and other cases are ignored.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.Visitor
import kotlinx.coroutines.flow.update

class ExpectedVisitorsResultHandler(
    private val viewModel: VisitorRegistrationViewModel
) {

    fun handle(result: NetworkResource<List<Visitor>>) {
        when (result) {
            is NetworkResource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }

            is NetworkResource.SuccessWithResult -> {
                viewModel._uiState.update { state ->
                    val visitors = result.data?.map {
                        it.copy(
                            firstName = viewModel.encryptionHelper.decrypt(it.firstName),
                            middleName = viewModel.encryptionHelper.decrypt(it.middleName),
                            lastName = viewModel.encryptionHelper.decrypt(it.lastName)
                        )
                    } ?: emptyList()
                    // The whole list is replaced, not merged, and the loading flag is cleared in
                    // the same update.
                    state.copy(isLoading = false, expectedVisitors = visitors)
                }
            }

            is NetworkResource.Error -> {
                // Earlier expectedVisitors are kept on error.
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
