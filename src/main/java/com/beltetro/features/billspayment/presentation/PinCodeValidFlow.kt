package com.beltetro.features.billspayment.presentation

import com.beltetro.features.billspayment.presentation.billpayment_pin.BillsPaymentPinState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Pin code validation flow.
 *
 * @property followCollector Current observer.
 */
private class PinCodeValidFlow constructor(
    private val followCollector: Flow<BillsPaymentPinState>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        followCollector.map { state ->
            // check if pin code is nullable or blank..
            if (state.pinCode != null && !state.pinCode.isBlank()) {
                // A pin is valid only when it is non-blank and exactly four characters long. For
                // example, "123" or four spaces both give false.
                state.pinCode.length == 4
            } else { false }
        }.collect(collector)
    }
}
