/*
 * Adapts a one-argument callback for the walk-in visitors screen around one MutableState. Kind 0
 * passes a selected Visitor to a selection handler. Every other kind passes a Throwable to a
 * hide-completion handler.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function1;

public final class WalkInVisitorResultHandler implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final MutableState stateHolder;

    public WalkInVisitorResultHandler(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // The argument's expected type depends on kind, so a caller of a kind 0 instance
                // must supply a Visitor or the cast throws.
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$3$2.onVisitorSelected(this.stateHolder, (Visitor) p1);
            default:
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$5.onHideComplete(this.stateHolder, (Throwable) p1);
        }
    }
}
