/*
 * Draws one row of the paged bills payment transaction list by index, with a divider below every
 * row except the last. Tapping a row navigates to the details screen for the id that the row
 * reports.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import com.beltetro.features.billspayment.presentation.components.BillsPaymentTransactionItem
import com.beltetro.shared.routes.BillsPaymentDetailsScreenRoute
import com.beltetro.ui.theme.AppColors

internal class TransactionItemsContent(
    private val transactionsList: LazyPagingItems<BillsPaymentTransactionItem>,
    private val navController: NavController
) {
    companion object {
        private fun navigateToBillsPaymentDetails(
            navController: NavController,
            billsPaymentTransactionId: Int
        ) {
            navController.navigate(BillsPaymentDetailsScreenRoute(id = billsPaymentTransactionId))
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading by index from LazyPagingItems also tells the pager which position is on screen,
        // which drives the loading of more pages; the item must be present for the non-null
        // assertion.
        val item = transactionsList[index]!!
        BillsPaymentTransactionItem(
            item = item,
            onClick = { navigateToBillsPaymentDetails(navController, it) }
        )
        // itemCount is the current paged count; with 20 items, dividers follow indices 0 to 18.
        if (index < transactionsList.itemCount - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}
