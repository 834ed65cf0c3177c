/*
 * Defines the one event, a request to load bills payment details.
 */
package com.beltetro.features.billspayment.presentation.billspayment_total_amount_details

sealed class BillsPaymentTotalAmountDetailsEvent {
    data object RequestBillsPaymentDetails : BillsPaymentTotalAmountDetailsEvent()
}
