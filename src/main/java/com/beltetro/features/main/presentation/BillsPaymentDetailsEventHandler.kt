/*
 * Adapts BillsPaymentViewModel to a plain (BillsPaymentDetailsEvent) -> Unit function, so the
 * screen can emit details events without holding the view model.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_details.BillsPaymentDetailsEvent

class BillsPaymentDetailsEventHandler(
    private val vm: BillsPaymentViewModel
): (BillsPaymentDetailsEvent) -> Unit {
    override fun invoke(event: BillsPaymentDetailsEvent) {
        vm.onDetailsEvent(event)
    }
}
