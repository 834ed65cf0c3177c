/*
 * Renders the paged bills payment transactions list, picking what to show from the refresh load
 * state. An Error shows the error view, a finished load with zero items shows the empty view, and
 * a first-page Loading adds placeholder rows. The LazyColumn is composed in every case after those
 * views, with one row per loaded item.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.beltetro.components.list.EmptyList
import com.beltetro.components.list.ErrorList
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem

class TransactionsListAnimatedContent(
    private val transactionsList: LazyPagingItems<BillsPaymentTransactionItem>,
    private val navController: NavController
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {

        if (transactionsList.loadState.refresh is LoadState.Error)
            ErrorList()

        // Both checks are needed: during the first load itemCount is also 0 but refresh is
        // Loading, so the empty view waits until loading ends.
        if (transactionsList.itemCount == 0 && transactionsList.loadState.refresh is LoadState.NotLoading)
            EmptyList()

        LazyColumn(
            modifier = Modifier
                .padding(bottom = 80.dp)
        ) {
            // Placeholder rows while the first page is loading
            if (transactionsList.loadState.refresh is LoadState.Loading)
                items(10, itemContent = shimmerBoxItem)

            // Indexing the paging items reports access so later pages load.
            items(
                count = transactionsList.itemCount,
                itemContent = { index -> TransactionItemsContent(transactionsList, navController)(this, index) }
            )
        }
    }
}
