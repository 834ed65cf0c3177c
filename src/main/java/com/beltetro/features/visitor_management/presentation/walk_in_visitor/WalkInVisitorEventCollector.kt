/*
 * Handles one-off screen events from the visitor registration flow using state that the caller
 * owns. A Success event returns the walk-in screen to its starting state: sheets are closed, the
 * selections are emptied, action becomes "" and status becomes 0. It then asks onAction to load
 * pending visitors again. A ShowErrorSnackBar event shows the message text in the supplied
 * SnackbarHostState.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent

internal class WalkInVisitorEventCollector(
    private val selectedVisitors: SnapshotStateList<Visitor>,
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val snackBarState: SnackbarHostState,
    private val showInstructionsBottomSheet: MutableState<Boolean>,
    private val showVisitorDetailBottomSheet: MutableState<Boolean>,
    private val selectedVisitor: MutableState<Visitor?>,
    private val action: MutableState<String>,
    private val status: MutableIntState
) {
    /**
     * This is a suspend operator, so the caller invokes the instance like a function from a
     * coroutine. The suspension comes from showSnackbar.
     */
    suspend operator fun invoke(event: VisitorRegistrationScreenEvent) {
        when (event) {
            is VisitorRegistrationScreenEvent.Success -> {
                // showTakeActionBottomSheet is not part of this class's state, so Success does not
                // touch it.
                this.showInstructionsBottomSheet.value = false
                this.showVisitorDetailBottomSheet.value = false
                this.selectedVisitor.value = null
                this.selectedVisitors.clear()
                this.action.value = ""
                this.status.intValue = 0
                // The pending-visitor request is built with the arguments 0 and 10 in that order.
                // Every Success sends this same request.
                this.onAction(
                    VisitorRegistrationScreenAction.OnGetPendingVisitors(
                        PendingVisitorRequest(
                            0,
                            10
                        )
                    )
                )
            }

            is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                // showSnackbar suspends until the snackbar is dismissed, so the coroutine calling
                // invoke waits here before it can handle the next event.
                snackBarState.showSnackbar(
                    message = event.message.toString()
                )
            }
        }
    }
}
