/*
 * Shows the send-instructions bottom sheet and turns submitted text into a walk-in response
 * action. The caller owns the shared Compose state: the selected visitors, the pending action
 * string, the status code and the sheet visibility flag. On submit, the request is built from
 * every selected visitor's visit id, and the current status and action are sent through onAction.
 * On dismiss, the sheet hides first, and then the action, status and flag are reset.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.beltetro.components.bottomsheet.SendInstructionsBottomSheet
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendInstructionsSheetContent(
    private val uiState: VisitorRegistrationState,
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val scope: CoroutineScope,
    private val instructionsBottomSheetState: SheetState,
    private val showInstructionsBottomSheet: MutableState<Boolean>,
    private val action: MutableState<String>,
    private val status: MutableIntState,
    private val selectedVisitors: SnapshotStateList<Visitor>
) {
    @Composable
    operator fun invoke() {
        // This is remembered against onAction only. The other holders are read when the callback
        // is called, so later changes still reach the request.
        val onSubmit: (String) -> Unit = remember(onAction) {
            { instructions ->
                respondToWalkIn(onAction, selectedVisitors, status, action, instructions)
            }
        }
        SendInstructionsBottomSheet(
            uiState,
            {
                // Hide the sheet, then clear the pending response once it is gone
                scope.launch {
                    // Suspends until the hide animation ends. The reset below runs on completion,
                    // whether the job finished or was cancelled.
                    instructionsBottomSheetState.hide()
                }.invokeOnCompletion {
                    showInstructionsBottomSheet.value = false
                    action.value = ""
                    status.intValue = 0
                }
            },
            onSubmit
        )
    }

    companion object {
        /**
         * Reads the holders at the moment of submission. With two selected visitors, the request
         * carries both visit ids in selection order, plus the current status, action and
         * instructions.
         */
        fun respondToWalkIn(
            onAction: (VisitorRegistrationScreenAction) -> Unit,
            selectedVisitors: SnapshotStateList<Visitor>,
            status: MutableIntState,
            action: MutableState<String>,
            instructions: String
        ) {
            onAction(
                VisitorRegistrationScreenAction.OnRespondToWalkInVisit(
                    RespondToWalkInRequest(
                        selectedVisitors.map { it.visitorVisitId },
                        status.intValue,
                        action.value,
                        instructions
                    )
                )
            )
        }
    }
}
