package com.beltetro.features.billspayment.presentation.billspayment_landing

import com.beltetro.shared.models.Item

/**
 * The default selection "BILLS_PAYMENT" matches the code of the first default option, so the
 * landing screen opens on Bills Payment.
 */
data class BillsPaymentLandingState(
    val isLoading: Boolean = false,
    val error: String = "",
    val billsPaymentOptions: List<Item> = listOf(
        Item(
            code = "BILLS_PAYMENT",
            id = 1,
            name = "Bills Payment"
        ),
        Item(
            code = "BILLS_PAYMENT_TRANSACTION",
            id = 2,
            name = "Transaction History"
        )
    ),
    val selectedBillsPaymentOptions: String? = "BILLS_PAYMENT",
    val billsPaymentListItemUiState: BillsPaymentListItemUiState = BillsPaymentListItemUiState(),
    val isBillsPaymentMaintenance: Boolean = false
)
