/*
 * Draws one walk-in visitor row in a lazy list. Its tap and checkbox callbacks change a selection
 * list and detail-sheet state that the caller owns.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.beltetro.components.list_item.WalkInVisitorListItem
import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorListItemContent(
    private val items: List<Visitor>,
    private val selectedVisitors: SnapshotStateList<Visitor>,
    private val selectedVisitor: MutableState<Visitor?>,
    private val showVisitorDetailBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // This is read during composition, so a change to the snapshot list recomposes the row
        // with its new checked state.
        val isItemSelected = selectedVisitors.contains(item)
        // Tapping a row opens the detail sheet and also selects the visitor. The contains check
        // keeps duplicates out of the list.
        val onClick: (Visitor) -> Unit = remember(item) {
            { visitor ->
                selectedVisitor.value = visitor
                if (!selectedVisitors.contains(item)) {
                    selectedVisitors.add(item)
                }
                showVisitorDetailBottomSheet.value = true
            }
        }
        // Toggles membership: an unselected item is added and a selected one is removed.
        val onCheckedChange: (Visitor) -> Unit = remember(item) {
            {
                if (!selectedVisitors.contains(item)) {
                    selectedVisitors.add(item)
                } else {
                    selectedVisitors.remove(item)
                }
            }
        }
        WalkInVisitorListItem(
            item,
            isItemSelected,
            onClick,
            onCheckedChange
        )
    }
}
