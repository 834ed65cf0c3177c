/*
 * Packs five no-argument actions for the walk-in visitors screen into one class that holds a
 * single untyped captured value. Kinds 0 to 3 treat the value as a MutableState, used for a
 * dismiss or for showing, dismissing or confirming a dialog. Every other kind treats it as a
 * NavController for back navigation.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class WalkInVisitorNavAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Must match kind, because invoke casts it without checking and a mismatch throws
     * ClassCastException.
     */
    public final Object captured;

    public WalkInVisitorNavAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WalkInVisitorsScreenKt$WalkInVisitorsScreen$9.onDismiss((MutableState) this.captured);
            case 1:
                return WalkInVisitorsScreenKt.onShowDialog((MutableState) this.captured);
            case 2:
                return WalkInVisitorsScreenKt.onDismissDialog((MutableState) this.captured);
            case 3:
                return WalkInVisitorsScreenKt.onConfirmDialog((MutableState) this.captured);
            default:
                return WalkInVisitorsScreenKt.handleBackNavigation((NavController) this.captured);
        }
    }
}
