/*
 * Applies each state of a vehicle list request to the VisitorRegistrationViewModel, decrypting
 * plate numbers with the view model's encryptionHelper before storing them. Loading sets
 * isLoading, and Error clears it and posts an error snackbar. A result clears isLoading and
 * replaces vehicles; when the instance was built with isFromAddOrEdit, it also posts Success.
 */
package com.beltetro.features.visitor_management.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.model.Vehicle
import kotlinx.coroutines.flow.update

/**
 * isFromAddOrEdit is fixed per instance, so one collector either always or never posts Success on
 * a result.
 */
internal class VehiclesCollector(
    private val viewModel: VisitorRegistrationViewModel,
    private val isFromAddOrEdit: Boolean
) {

    suspend operator fun invoke(
        resource: NetworkResource<List<Vehicle>>
    ) {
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
                // Only plateNumber is decrypted, and every other Vehicle field is copied
                // unchanged; a null list becomes empty.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        vehicles = resource.data?.map { vehicle ->
                            vehicle.copy(
                                plateNumber = viewModel.encryptionHelper.decrypt(
                                    encryptedData = vehicle.plateNumber
                                )
                            )
                        } ?: emptyList()
                    )
                }
                // Success is sent after the decrypted list is in state, so a screen reacting to it
                // already sees the updated vehicles.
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
