/*
 * Wraps RespondToWalkInVisitorBottomSheet and turns its two callbacks into changes of Compose
 * state that the caller owns and passes in. A dismiss hides the sheet in a coroutine and clears
 * its visibility flag afterwards. A chosen (status, action) pair is stored first, and then the
 * same hide runs, closing this sheet and opening the instructions sheet. The companion functions
 * take every piece of state as a parameter, and Content forwards its constructor fields to them.
 * The visibility flags change only inside invokeOnCompletion, so they flip after hide() has ended.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.beltetro.components.bottomsheet.RespondToWalkInVisitorBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ============================================================================
// COMPONENT 3: Take Action Bottom Sheet
// ============================================================================

/**
 * Handles recording the action taken on a walk-in visitor.
 */
internal class TakeActionSheetContent(
    private val scope: CoroutineScope,
    private val takeActionBottomSheetState: SheetState,
    private val showTakeActionBottomSheet: MutableState<Boolean>,
    private val action: MutableState<String>,
    private val status: MutableIntState,
    private val showInstructionsBottomSheet: MutableState<Boolean>
) {
    /**
     * These helpers hold no state of their own; every flag they change is one of the MutableState
     * objects supplied by the caller.
     */
    companion object {
        /**
         * Stores the chosen action and status, then hides the sheet
         */
        fun onActionResult(
            scope: CoroutineScope,
            action: MutableState<String>,
            status: MutableIntState,
            takeActionBottomSheetState: SheetState,
            showTakeActionBottomSheet: MutableState<Boolean>,
            showInstructionsBottomSheet: MutableState<Boolean>,
            pair: Pair<Int, String>
        ) {
            // For example, the pair (3, "Denied") leaves action holding "Denied" and status
            // holding 3. Both are written before the hide starts, so they are set even if the hide
            // is cancelled.
            action.value = pair.second
            status.intValue = pair.first

            // The completion handler runs whether hide() finishes, is cancelled or throws. The
            // instructions sheet therefore opens in every case.
            scope.launch {
                takeActionBottomSheetState.hide()
            }.invokeOnCompletion {
                showInstructionsOnActionError(
                    showTakeActionBottomSheet,
                    showInstructionsBottomSheet,
                    it
                )
            }
        }

        /**
         * Closes the take action sheet and opens the instructions sheet
         */
        fun showInstructionsOnActionError(
            showTakeActionBottomSheet: MutableState<Boolean>,
            showInstructionsBottomSheet: MutableState<Boolean>,
            @Suppress("unused") error: Throwable?
        ) {
            // The error argument is ignored, so this switch from the take-action sheet to the
            // instructions sheet happens the same way on success and on failure.
            showTakeActionBottomSheet.value = false
            showInstructionsBottomSheet.value = true
        }

        /**
         * Closes the take action sheet once it is hidden
         */
        fun hideTakeActionOnError(
            showTakeActionBottomSheet: MutableState<Boolean>,
            @Suppress("unused") error: Throwable?
        ) {
            // This only lowers the flag and leaves action and status as they were.
            showTakeActionBottomSheet.value = false
        }
    }

    @Composable
    fun Content() {
        // The lambdas are passed by position: the first is the dismiss callback and the second
        // receives the selected pair. Their order must match the sheet's parameters.
        RespondToWalkInVisitorBottomSheet(
            {
                scope.launch {
                    takeActionBottomSheetState.hide()
                }.invokeOnCompletion {
                    // This runs once hiding ends for any reason, so the take-action flag is always
                    // cleared after a dismiss.
                    hideTakeActionOnError(showTakeActionBottomSheet, it)
                }
            },
            { pair: Pair<Int, String> ->
                onActionResult(
                    scope,
                    action,
                    status,
                    takeActionBottomSheetState,
                    showTakeActionBottomSheet,
                    showInstructionsBottomSheet,
                    pair
                )
            }
        )
    }
}
