/*
 * Handles a failure while adding a worker. It clears the worker form's loading flag, then sends
 * the error message to the UI as an event.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import com.beltetro.shared.base.BaseUIEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HandleAddWorkerErrorCollector(private val viewModel: WorkPermitViewModel){
    suspend operator fun invoke(collector: FlowCollector<NetworkResource<UploadResponseDTO>>, e: Throwable) {
        viewModel._workPermitState.update {
            it.copy(
                workPermitFormWorkerState = it.workPermitFormWorkerState.copy(isLoading = false)
            )
        }
        // trySend does not suspend, so if the channel cannot take the event right now, the event
        // is not delivered.
        viewModel._eventChannel.trySend(BaseUIEvent.Error(e.message))
    }
}
