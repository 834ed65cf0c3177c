/*
 * Lists the landing screen's events; because the class is sealed, a when over it can cover all
 * four cases without an else branch.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

sealed class BillsPaymentLandingEvent{
    data object CheckBillsPaymentIfMaintenance : BillsPaymentLandingEvent()
    data object RequestBillsPaymentList : BillsPaymentLandingEvent()
    /**
     * The only event with a payload, and that value may be null.
     */
    data class ChangeBillsPaymentOptions(val value : String?) : BillsPaymentLandingEvent()
    data object RequestBillsPaymentTransactionList : BillsPaymentLandingEvent()
}
