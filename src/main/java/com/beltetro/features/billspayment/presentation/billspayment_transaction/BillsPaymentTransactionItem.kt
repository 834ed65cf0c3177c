/*
 * Holds one transaction's fields; all are nullable, with the id defaulting to null and each text
 * field to N/A.
 */
package com.beltetro.features.billspayment.presentation.billspayment_transaction

data class BillsPaymentTransactionItem(
    val id : Int? = null,
    val transactionId : String? = "N/A",
    val propertyName : String? = "N/A" ,
    val unitName : String? = "N/A",
    val buildingName : String? = "N/A",
    val totalAmountDue : String? = "N/A",
    val paymentDate : String? = "N/A"
)
