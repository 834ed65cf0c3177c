/*
 * Wraps BillsPaymentViewModel as a (BillsPaymentPinEvent) -> Unit function that forwards each PIN
 * event to onPinEvent.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billpayment_pin.BillsPaymentPinEvent

class BillsPaymentPinEventHandler(
    private val vm: BillsPaymentViewModel
): (BillsPaymentPinEvent) -> Unit {
    override fun invoke(event: BillsPaymentPinEvent) {
        vm.onPinEvent(event)
    }

}
