/*
 * Defines the details screen's single event, which carries an Int value.
 */
package com.beltetro.features.billspayment.presentation.billspayment_details

sealed class BillsPaymentDetailsEvent{
    data class RequestDetails(val value : Int) : BillsPaymentDetailsEvent()
}
