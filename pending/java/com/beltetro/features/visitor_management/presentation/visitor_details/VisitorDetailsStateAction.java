/*
 * Turns one MutableState into three dialog callbacks for the visitor details screen. Kind 0 runs
 * the dismiss handler and kind 1 the confirm handler. Every other value runs the cancel handler,
 * and each handler gets the same state holder.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VisitorDetailsStateAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Passed unchanged to whichever handler kind selects.
     */
    public final MutableState stateHolder;

    public VisitorDetailsStateAction(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VisitorDetailsScreenKt.onDismissRequest(this.stateHolder);
            case 1:
                return VisitorDetailsScreenKt.onConfirmRequest(this.stateHolder);
            default:
                return VisitorDetailsScreenKt.onCancelRequest(this.stateHolder);
        }
    }
}
