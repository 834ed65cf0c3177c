/*
 * Handles the result of registering a new visitor. On success the returned record has its name
 * fields decrypted and is appended to the selected visitors. The visit request's visitor ids are
 * rebuilt from that list, the form's request is reset, and visitor history is reloaded.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest
import kotlinx.coroutines.flow.update

internal fun VisitorRegistrationViewModel.handleAddVisitorResult(result: NetworkResource<VisitorHistory>) {
    when (result) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }

        is NetworkResource.SuccessWithResult -> {
            // This cast to a non-null type throws if data is null or of another type.
            val newVisitor = result.data as VisitorHistory
            // Only the three name fields are decrypted; every other field is kept as the server
            // returned it.
            val decryptedVisitor = newVisitor.copy(
                firstName = encryptionHelper.decrypt(newVisitor.firstName),
                middleName = encryptionHelper.decrypt(newVisitor.middleName),
                lastName = encryptionHelper.decrypt(newVisitor.lastName)
            )
            // This list is read from uiState.value before the update below, so the new visitor
            // goes to the end of the current selection. For example, selected ids [4, 7] plus new
            // id 9 give visitorIds [4, 7, 9].
            val updatedList = uiState.value.selectedVisitors.toMutableList().apply {
                add(decryptedVisitor)
            }
            // visitRequest.visitors is rebuilt from the same list, so the ids follow selection
            // order. The form's request starts blank again, as the form's fields do next time.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    createVisitorRequest = AddVisitorRequest(),
                    selectedVisitors = updatedList,
                    visitRequest = state.visitRequest.copy(
                        visitorIds = updatedList.map { it.id }
                    )
                )
            }
            // The reload starts after the state update, so the new selection and the blank form
            // are already in place when history is requested.
            getVisitorHistory(isFromAddOrEdit = true, request = VisitorListRequest(0, 10))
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
