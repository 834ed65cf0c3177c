/*
 * Passes its arguments through to Material 3's ModalBottomSheet: callers supply the sheet state,
 * shape and container color, and an optional indicator composable fills the drag-handle slot.
 */
package com.beltetro.components.bottomsheet

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    shape: Shape,
    containerColor: Color,
    indicator: @Composable (() -> Unit)? = null,
    sheetContent: @Composable () -> Unit
) {
    // Dismiss and content are wrapped in lambdas that just call the given ones, so each runs
    // whenever the sheet invokes that slot.
    ModalBottomSheet(
        modifier = modifier,
        onDismissRequest = { onDismissRequest() },
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        // The drag handle slot is always filled; it stays empty when no indicator is given
        dragHandle = { indicator?.invoke() },
        content = { sheetContent() }
    )
}
