/*
 * Binds one Visitor to WalkInVisitorDetailsBottomSheet and turns the sheet's callbacks into
 * changes of state that the caller owns. A dismiss hides the sheet in a coroutine and, when hiding
 * ends, clears both the visibility flag and selectedVisitor. Choosing the visitor only raises
 * showTakeActionBottomSheet and leaves the detail flag and the selection unchanged. The companion
 * functions receive all state as parameters, and Content forwards the constructor fields to them.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beltetro.components.bottomsheet.WalkInVisitorDetailsBottomSheet
import com.beltetro.features.visitor_management.domain.model.Visitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ============================================================================
// COMPONENT 2: Visitor Detail Bottom Sheet
// ============================================================================

/**
 * Shows detailed information about a selected visitor.
 */
internal class VisitorDetailSheetContent(
    private val visitor: Visitor,
    private val scope: CoroutineScope,
    private val visitorDetailBottomSheetState: SheetState,
    private val showVisitorDetailBottomSheet: MutableState<Boolean>,
    private val selectedVisitor: MutableState<Visitor?>,
    private val showTakeActionBottomSheet: MutableState<Boolean>
) {
    companion object {
        /**
         * Closes the detail sheet and clears the selection once the sheet is hidden
         */
        fun hideDetailsOnError(
            showVisitorDetailBottomSheet: MutableState<Boolean>,
            selectedVisitor: MutableState<Visitor?>,
            @Suppress("unused") error: Throwable?
        ) {
            // The throwable is never inspected, so a cancelled hide resets the state just as a
            // completed one does.
            showVisitorDetailBottomSheet.value = false
            // The selection is cleared together with the visibility flag, so a closed detail sheet
            // never keeps a selected visitor from this path.
            selectedVisitor.value = null
        }

        /**
         * Opens the take action sheet for the chosen visitor
         */
        fun showTakeActionOnVisitorSelected(
            showTakeActionBottomSheet: MutableState<Boolean>,
            @Suppress("unused") visitor: Visitor
        ) {
            // The visitor argument is not stored anywhere; the only effect is this flag.
            showTakeActionBottomSheet.value = true
        }
    }

    @Composable
    fun Content() {
        WalkInVisitorDetailsBottomSheet(
            visitor,
            {
                // Setting the flags is deferred to invokeOnCompletion, so they change only after
                // hide() has returned or been cancelled.
                scope.launch {
                    visitorDetailBottomSheetState.hide()
                }.invokeOnCompletion {
                    hideDetailsOnError(showVisitorDetailBottomSheet, selectedVisitor, it)
                }
            },
            {
                // it is the Visitor that the details sheet passes back to this callback.
                showTakeActionOnVisitorSelected(showTakeActionBottomSheet, it)
            }
        )
    }
}
