package com.beltetro.features.billspayment.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to a stream of validity flags and starts the PIN check only when a true flag arrives.
 */
class PinCodeValidationCollector(
    private val viewModel: BillsPaymentViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false flag does nothing: it neither cancels nor resets an earlier request.
        if (value) {
            viewModel.handleValidatePinCodeRequest()
        }
    }
}
