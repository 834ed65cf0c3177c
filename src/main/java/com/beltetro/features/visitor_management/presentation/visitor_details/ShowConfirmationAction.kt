/*
 * A no-argument callback that, on each invocation, sets the shared dialog flag to true and writes
 * its visit's id into the shared selected-id state.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.beltetro.features.visitor_management.domain.model.Visit

class ShowConfirmationAction(
    private val visit: Visit,
    private val showConfirmationDialogState: MutableState<Boolean>,
    private val selectedVisitIdState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        showConfirmationDialogState.value = true
        selectedVisitIdState.intValue = visit.id
    }
}
