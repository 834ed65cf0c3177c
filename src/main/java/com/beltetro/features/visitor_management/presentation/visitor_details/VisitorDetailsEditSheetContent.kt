/*
 * Hosts the edit-visitor bottom sheet for one visitor and wires up its close and save callbacks.
 * Closing launches the sheet's hide animation on the given scope and clears
 * showEditVisitorBottomSheet only when that job ends. Saving wraps the EditVisitorRequest in an
 * OnEditVisitor action flagged as coming from the detail screen and forwards it to onAction. Both
 * helpers live in a private companion, so they receive the state they touch as parameters.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.beltetro.components.bottomsheet.EditVisitorBottomSheet
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VisitorDetailsEditSheetContent(
    private val visitor: Visitor,
    private val uiState: VisitorRegistrationState,
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val showEditVisitorBottomSheet: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // Not remembered, so a new close lambda is created on every recomposition.
        val sheetAction = {
            hideEditVisitorSheet(
                scope = scope,
                sheetState = bottomSheetState,
                showEditVisitorBottomSheet = showEditVisitorBottomSheet,
            )
        }
        // Remembered per onAction, so the save callback stays the same instance while the handler
        // is unchanged.
        val saveAction: (EditVisitorRequest) -> Unit =
            remember(onAction) {
                { request: EditVisitorRequest ->
                    notifyEditVisitorRequested(onAction, request)
                }
            }

        // The raw onAction is passed through as well, so the sheet can send other actions directly
        // besides close and save.
        EditVisitorBottomSheet(
            visitor = visitor,
            uiState = uiState,
            onAction = onAction,
            onCloseClick = sheetAction,
            onSaveClick = saveAction,
        )
    }

    private companion object {
        private fun notifyEditVisitorRequested(
            onAction: (VisitorRegistrationScreenAction) -> Unit,
            request: EditVisitorRequest,
        ) {
            // The action is marked as coming from the detail screen, so the loaded visitor list is
            // not patched on save.
            onAction(
                VisitorRegistrationScreenAction.OnEditVisitor(
                    isFromDetailScreen = true,
                    request = request,
                ),
            )
        }

        // Animates the sheet away, then marks it closed once the hide job completes.
        private fun hideEditVisitorSheet(
            scope: CoroutineScope,
            sheetState: SheetState,
            showEditVisitorBottomSheet: MutableState<Boolean>,
        ) {
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // invokeOnCompletion also fires if the hide job is cancelled, so the flag is
                // cleared in that case too.
                showEditVisitorBottomSheet.value = false
            }
        }
    }
}
