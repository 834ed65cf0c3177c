/*
 * Turns registration screen events into effects on the visitor details screen. An error event
 * shows its message in the snackbar host. A success event either closes the edit sheet and leaves
 * the screen, or clears the visit selection and requests this visitor's visit details again
 * through onAction. The sheet flag and the selected visit id are state passed in by the caller, so
 * the composables that read them see these changes.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent

internal class VisitorEventHandler(
    private val snackBarState: SnackbarHostState,
    private val navController: NavController,
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val visitor: Visitor,
    private val showEditVisitorBottomSheet: MutableState<Boolean>,
    private val selectedVisitId: MutableIntState,
) {
    /**
     * Must run in a coroutine, because showSnackbar suspends until the snackbar is dismissed or
     * times out, and only then does handle return.
     */
    suspend fun handle(event: VisitorRegistrationScreenEvent) {
        when (event) {
            is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                snackBarState.showSnackbar(event.message.toString())
            }

            is VisitorRegistrationScreenEvent.Success -> {
                // If the edit sheet is open, success closes it and navigates up;
                // otherwise the visit selection is set to -1 before details for this same visitor
                // are requested again.
                if (showEditVisitorBottomSheet.value) {
                    // The flag is cleared first, so a later success event handled here takes the
                    // details-refresh branch instead.
                    showEditVisitorBottomSheet.value = false
                    navController.navigateUp()
                } else {
                    selectedVisitId.intValue = -1
                    onAction(VisitorRegistrationScreenAction.OnGetVisitDetails(visitor.id.toString()))
                }
            }
        }
    }
}
