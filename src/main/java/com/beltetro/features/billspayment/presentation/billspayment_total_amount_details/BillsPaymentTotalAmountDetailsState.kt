/*
 * Holds loading, error and success flags plus the due date and total amount, both defaulting to
 * N/A.
 */
package com.beltetro.features.billspayment.presentation.billspayment_total_amount_details

data class BillsPaymentTotalAmountDetailsState(
    val isLoading : Boolean = false,
    val error : String = "",
    val isSuccess : Boolean = false,

    val paymentDueDate : String ?= "N/A",
    val totalAmountDue : String ?= "N/A",
)
