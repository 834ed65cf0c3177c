/*
 * Applies each upload result to the gate pass view model. Loading and error results set the
 * attachment loading flag, and an error also queues an error event. A success result first sends a
 * success event, then adds the returned url to the attachment list, waits briefly, and finally
 * resets the attachment state. Any other result kind changes nothing.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.ui.UiText
import com.beltetro.features.upload.data.dto.UploadResponseDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AddGatePassAttachmentCollector(
  private val viewModel: GatePassViewModel
) : FlowCollector<NetworkResource<UploadResponseDTO>> {
  override suspend fun emit(result: NetworkResource<UploadResponseDTO>) {
    when (result) {
      is NetworkResource.Loading -> {
        viewModel._gatePassState.update { it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(isLoading = true)) }
        return
      }
      is NetworkResource.Error -> {
        viewModel._gatePassState.update { it.copy(gatePassAttachmentState = it.gatePassAttachmentState.copy(isLoading = false)) }
        // trySend never suspends; if the channel cannot take the error, it is dropped. A null
        // message becomes an empty dynamic string.
        viewModel._gatePassEvent.trySend(GatePassEvent.Error(UiText.DynamicString(result.message ?: "")))
        return
      }
      is NetworkResource.SuccessWithResult -> {
        // send suspends until the event channel accepts the event, so the list update and reset
        // wait for it.
        viewModel._gatePassEvent.send(GatePassEvent.Success)
        // If the result data or its url is null, null is passed on.
        viewModel.handleAddGatePassAttachmentList(result.data?.url)
        // The reset runs only after a 100 ms pause that follows the list update.
        delay(100L)
        viewModel.handleResetGatePassAttachmentState()
        return
      }
      else -> Unit
    }
  }
}
