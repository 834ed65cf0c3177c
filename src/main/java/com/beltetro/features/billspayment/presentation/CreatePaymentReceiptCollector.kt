/*
 * Feeds the result of creating a payment receipt into the attachment state and two event channels.
 * Loading sets isLoading. An error posts an Error event and resets both the loading and success
 * flags. A success sends Success on the attachment channel and stores the server's message.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.shared.base.BaseUIEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CreatePaymentReceiptCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<NetworkResource<Map<String, String>?>> {
    override suspend fun emit(value: NetworkResource<Map<String, String>?>) {
        when (value) {
            is NetworkResource.Loading -> {
                viewModel._attachmentState.update { it.copy(isLoading = true) }
            }
            is NetworkResource.Error -> {
                // trySend does not suspend: if the channel cannot take the event right away, the
                // event is dropped and the state update still runs.
                viewModel._eventChannel.trySend(BaseUIEvent.Error(value.message))
                viewModel._attachmentState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false
                    )
                }
            }
            is NetworkResource.SuccessWithResult -> {
                // send suspends until the event is accepted, so the state update below waits for
                // it. A null map or a missing "message" key stores null.
                viewModel._attachmentChannel.send(BaseUIEvent.Success)
                val message = value.data?.get("message")
                viewModel._attachmentState.update {
                    it.copy(
                        isLoading = false,
                        successMessage = message
                    )
                }
            }
            else -> {}
        }
    }
}
