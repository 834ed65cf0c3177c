/*
 * Wraps one of two item-list handlers as a no-argument function, capturing a callback and the
 * details UI state so invoke can pass both to the handler picked by the index.
 */
package com.beltetro.features.workpermit.presentation.components;

import com.beltetro.features.workpermit.presentation.WorkPermitDetailsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkPermitItemAction implements Function0 {
    public final int actionIndex;
    public final Function1 callback;
    public final WorkPermitDetailsUiState state;

    public WorkPermitItemAction(Function1 function1, WorkPermitDetailsUiState workPermitDetailsUiState, int i) {
        this.actionIndex = i;
        this.callback = function1;
        this.state = workPermitDetailsUiState;
    }

    @Override
    public final Object invoke() {
        // actionIndex selects which item handler this instance runs
        switch (this.actionIndex) {
            case 0:
                return WorkPermitItemListKt.onWorkPermitItemSelected(this.callback, this.state);
            // Any index but 0, negative ones included, runs the secondary action instead of
            // failing.
            default:
                return WorkPermitItemListKt.onWorkPermitItemSecondaryAction(this.callback, this.state);
        }
    }
}
