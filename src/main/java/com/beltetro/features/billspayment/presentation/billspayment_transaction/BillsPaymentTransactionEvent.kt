/*
 * Defines events for choosing a property or a unit, each carrying the chosen value as a string.
 */
package com.beltetro.features.billspayment.presentation.billspayment_transaction

sealed class BillsPaymentTransactionEvent {
    data class ChangeProperty(val value: String) : BillsPaymentTransactionEvent()
    data class ChangeUnit(val value: String) : BillsPaymentTransactionEvent()
}
