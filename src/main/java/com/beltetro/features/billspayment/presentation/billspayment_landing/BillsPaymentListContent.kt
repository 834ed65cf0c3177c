/*
 * Renders the bills payment landing body: a total-amount-due header, an empty-list message, and a
 * lazy list of bill rows. The class holds two Compose State handles and reads them during
 * composition, so a change to either value recomposes the part that read it. The companion's
 * builder fills any LazyListScope from the landing state and hands each row to
 * ItemsIndexedItemContent, which also draws the dividers.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsState
import com.beltetro.features.billspayment.presentation.components.BillsPaymentTotalAmountDueItem
import com.beltetro.components.list.EmptyList

internal class BillsPaymentListContent(
    private val landingState: State<BillsPaymentLandingState>,
    private val totalAmountDetailsState: State<BillsPaymentTotalAmountDetailsState>
) {
    companion object {
        fun buildLandingList(
            landingState: State<BillsPaymentLandingState>,
            scope: LazyListScope
        ) {

            // Four placeholder rows while the list is loading
            if (landingState.value.billsPaymentListItemUiState.isLoading) {
                // Placeholders go in front of the real rows, not in place of them, so loading with
                // three bills already present gives 4 + 3 = 7 entries.
                scope.items(4, itemContent = shimmerInputItem)
            }


            val billsPaymentList = landingState.value.billsPaymentListItemUiState.billsPaymentList
            val itemContentRenderer = ItemsIndexedItemContent(billsPaymentList, landingState)

            scope.items(
                count = billsPaymentList.size,
                key = null,
                contentType = ItemsIndexedContentTypeLambda(billsPaymentList),
                itemContent = { index -> itemContentRenderer(this, index) }
            )
        }
    }

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            BillsPaymentTotalAmountDueItem(state = totalAmountDetailsState.value)

            // The message needs both conditions, so it stays hidden while the placeholders show.
            if (
                landingState.value.billsPaymentListItemUiState.billsPaymentList.isEmpty()
                && !landingState.value.billsPaymentListItemUiState.isLoading
            ) {
                EmptyList()
            }

            LazyColumn {
                buildLandingList(landingState, this)
            }
        }
    }
}
