/*
 * Reacts to each result of a worker upload request. On an error or a success it stops the worker
 * form's loading state and reports the outcome as an event. On success it also adds the worker
 * with the returned image URL and then resets the worker form. All other resource states are
 * ignored.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.ui.UiText
import com.beltetro.features.upload.data.dto.UploadResponseDTO

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HandleAddWorkerResultCollector(private val viewModel: WorkPermitViewModel) :
    FlowCollector<NetworkResource<UploadResponseDTO>> {

    override suspend fun emit(resource: NetworkResource<UploadResponseDTO>) {
        when (resource) {
            is NetworkResource.Error -> {
                viewModel._workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            isLoading = false
                        )
                    )
                }
                // A null error message is shown to the user as an empty string.
                viewModel._workPermitEvent.trySend(WorkPermitEvent.Error(UiText.DynamicString(resource.message ?: "")))
            }

            is NetworkResource.SuccessWithResult -> {
                viewModel._workPermitState.update {
                    it.copy(
                        workPermitFormWorkerState = it.workPermitFormWorkerState.copy(
                            isLoading = false
                        )
                    )
                }

                viewModel._workPermitEvent.trySend(WorkPermitEvent.Success)

                val imageUrl = resource.data?.url
                // imageUrl is null when the response has no data. This call runs before the form
                // reset, in that order.
                viewModel.handleAddWorkerItem(imageUrl)
                viewModel.handleResetWorkerFormState()
            }

            else -> Unit
        }
    }
}
