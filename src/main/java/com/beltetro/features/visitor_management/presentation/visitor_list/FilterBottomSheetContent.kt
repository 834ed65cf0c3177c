/*
 * Connects the visitor filter bottom sheet to screen actions and to its own visibility flag. The
 * apply and close paths both animate the sheet closed in the given scope. Only after that do they
 * set showFilterBottomSheet to false, so the sheet leaves composition after its hide animation.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beltetro.components.bottomsheet.FilterVisitorBottomSheet
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterBottomSheetContent(
    private val uiState: VisitorRegistrationState,
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val showFilterBottomSheet: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        FilterVisitorBottomSheet(
            uiState = uiState,
            onAction = onAction,
            onApplyClick = { filters ->
                if (filters.isNotEmpty()) {
                    // An empty selection dispatches nothing, but the sheet still closes below.
                    onAction(VisitorRegistrationScreenAction.OnApplyFilter(filters))
                }
                scope.launch {
                    // invokeOnCompletion also runs if the hide job is cancelled, so the visibility
                    // flag is cleared either way.
                    bottomSheetState.hide()
                }.invokeOnCompletion { showFilterBottomSheet.value = false }
            }, onCloseClick = {
                scope.launch {
                    bottomSheetState.hide()
                }.invokeOnCompletion { showFilterBottomSheet.value = false }
            }
        )
    }
}
