/*
 * Draws one bill row of the landing list by index, followed by a divider unless it is the last
 * row.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.features.billspayment.presentation.components.BillPaymentListItem
import com.beltetro.ui.theme.AppColors

internal class ItemsIndexedItemContent(
    private val items: List<BillsPaymentListItem>,
    private val landingState: State<BillsPaymentLandingState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items; the lazy list takes its row count from this same list.
        val item = items[index]
        BillPaymentListItem(item = item)
        // The bound comes from the current state, not from the captured list; with three bills,
        // dividers follow only indices 0 and 1.
        if (index < landingState.value.billsPaymentListItemUiState.billsPaymentList.size - 1) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.lavenderBlue
            )
        }
    }
}
