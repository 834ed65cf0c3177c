/*
 * Adapts a one-argument Throwable callback for the walk-in visitors screen. invoke passes two
 * captured states and the argument to one of two hide-completion handlers, chosen by kind.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class WalkInVisitorErrorAction implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final MutableState stateHolder;
    public final MutableState secondState;

    public WalkInVisitorErrorAction(MutableState stateHolder, MutableState secondState, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Both branches call handlers from different parts of the screen, but with the
                // same argument order: first state, second state, then the Throwable, which may be
                // null.
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$3$2.onHideComplete(this.stateHolder, this.secondState, (Throwable) p1);
            default:
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$5.onSheetHideComplete(this.stateHolder, this.secondState, (Throwable) p1);
        }
    }
}
