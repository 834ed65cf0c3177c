/*
 * Adapts a one-argument String callback for schedule-visit value changes. invoke passes the
 * String, the captured callback and the captured state to one of two static handlers chosen by
 * kind.
 */
package com.beltetro.features.visitor_management.presentation.schedule_visit;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ScheduleVisitValueAction implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final Function1 onValueChange;
    public final MutableState valueState;

    public ScheduleVisitValueAction(Function1 onValueChange, MutableState valueState, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs valueState to be a MutableIntState. If a plain MutableState was
                // captured, the cast throws ClassCastException when invoke runs, not at
                // construction.
                return ScheduleVisitScreenKt$ScheduleVisitScreen$4.onIndexedValueChange(this.onValueChange, (MutableIntState) this.valueState, (String) p1);
            default:
                return ScheduleVisitScreenKt$ScheduleVisitScreen$4.onTextValueChange(this.onValueChange, this.valueState, (String) p1);
        }
    }
}
