/*
 * One bill row: due date, amount due and name, each an optional string defaulting to null.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

data class BillsPaymentListItem(
    val paymentDueDate: String? = null,
    val paymentTotalAmountDue: String? = null,
    val paymentName: String? = null
)
