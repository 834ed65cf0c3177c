/*
 * Holds loading and error state, the property and unit option lists and the selected codes, which
 * are all empty by default.
 */
package com.beltetro.features.billspayment.presentation.billspayment_transaction

import com.beltetro.shared.models.Item

data class BillsPaymentTransactionState(
    val isLoading : Boolean = false,
    val error : String = "",

    val propertyOptions : List<Item> = emptyList(),
    val unitOptions : List<Item> = emptyList(),

    val propertyCode : String = "",
    val unitCode : String = ""
)
