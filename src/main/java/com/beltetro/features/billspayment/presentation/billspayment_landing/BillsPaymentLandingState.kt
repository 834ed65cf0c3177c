package com.beltetro.features.billspayment.presentation.billspayment_landing

import com.beltetro.shared.models.Item

/**
 * The default selection "BILLS_PAYMENT" matches the key of the first default option, so the
 * landing screen opens on Bills Payment.
 */
data class BillsPaymentLandingState(
    val isLoading: Boolean = false,
    val error: String = "",
    val billsPaymentOptions: List<Item> = listOf(
        Item(
            key = "BILLS_PAYMENT",
            mId = 1,
            displayValue = "Bills Payment"
        ),
        Item(
            key = "BILLS_PAYMENT_TRANSACTION",
            mId = 2,
            displayValue = "Transaction History"
        )
    ),
    val selectedBillsPaymentOptions: String? = "BILLS_PAYMENT",
    val billsPaymentListItemUiState: BillsPaymentListItemUiState = BillsPaymentListItemUiState(),
    val isBillsPaymentMaintenance: Boolean = false
)
