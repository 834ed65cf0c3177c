/*
 * Packs three no-argument actions for the visit summary screen into one class that holds a single
 * untyped captured value. What that value is depends on kind.
 */
package com.beltetro.features.visitor_management.presentation.visit_summary;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisitSummaryNavAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Kinds 0 and 1 need a NavController here and every other kind needs a Function1. A mismatched
     * pair fails with ClassCastException only when invoke runs.
     */
    public final Object captured;

    public VisitSummaryNavAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScheduleVisitSummaryScreenKt.handleBackNavigation((NavController) this.captured);
            case 1:
                return ScheduleVisitSummaryScreenKt.handleCloseNavigation((NavController) this.captured);
            default:
                return ScheduleVisitSummaryScreenKt$ScheduleVisitSummaryScreen$5.invokeCallback((Function1) this.captured);
        }
    }
}
