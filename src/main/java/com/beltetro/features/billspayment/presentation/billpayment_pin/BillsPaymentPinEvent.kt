/*
 * Sealed event type whose only case carries a newly entered PIN string.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin

sealed class BillsPaymentPinEvent {
    data class ChangePinCode(val value: String) : BillsPaymentPinEvent()
}
