/*
 * Pairs a loading flag with the bill rows, starting as not loading with no rows.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

data class BillsPaymentListItemUiState(
    val isLoading: Boolean = false,
    val billsPaymentList: List<BillsPaymentListItem> = emptyList(),
)
