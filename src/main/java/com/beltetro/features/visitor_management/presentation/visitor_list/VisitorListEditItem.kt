/*
 * Draws one editable visitor row of a lazy list, followed by a thin divider. The visitor is looked
 * up by index in the list given at construction. The row shows edit and delete actions wired to
 * per-item callbacks, while its tap handler is EmptyVisitorClickHandler. The caller must pass an
 * index inside `items`.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.beltetro.components.list_item.VisitorListItem
import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorListEditItem(
    private val items: List<Visitor>,
    private val onEditClick: ((Visitor) -> Unit)?,
    private val onDeleteClick: ((Visitor) -> Unit)?,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {

        // An index outside `items` throws IndexOutOfBoundsException here, before anything is
        // drawn.
        val item = items[index]

        val onNavigateToDetailScreenClick = EmptyVisitorClickHandler
        // `remember` keyed on both the handler and the item reuses one callback instance across
        // recompositions, so VisitorListItem sees a stable value until either key changes.
        val onEditClick = remember(onEditClick, item) { VisitorEditCallback(onEditClick, item) }
        val onDeleteClick = remember(onDeleteClick, item) { VisitorDeleteCallback(onDeleteClick, item) }

        VisitorListItem(
            visitor = item,
            showActions = true,
            alwaysShowDate = false,
            onClick = onNavigateToDetailScreenClick,
            onEdit = onEditClick,
            onDelete = onDeleteClick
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
