/*
 * Holds the details screen's state as one immutable value; by default nothing is loading or
 * successful and no details or user are held.
 */
package com.beltetro.features.billspayment.presentation.billspayment_details

import com.beltetro.shared.models.User

data class BillsPaymentDetailsState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isSuccess: Boolean = false,
    val billsPaymentDetails: BillsPaymentDetailsStateItem? = null,
    val userDetails: User? = null
)
