/*
 * Draws one read-only visitor row in a lazy list, followed by a divider. The visitor is looked up
 * by index. Tapping the row runs a NavigateToVisitorDetails handler built from the NavController
 * and that visitor.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.beltetro.components.list_item.VisitorListItem
import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorListVisitorRow(
    private val items: List<Visitor>,
    private val navController: NavController,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {

        val item = items[index]

        // Actions are hidden and the date is always shown, which differs from the editable row.
        // The click handler is created anew on each recomposition rather than remembered.
        VisitorListItem(
            visitor = item,
            showActions = false,
            alwaysShowDate = true,
            onClick = NavigateToVisitorDetails(navController, item)
        )

        // The divider is emitted after every row, including the last one.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFFE5EFF7)
        )
    }
}
