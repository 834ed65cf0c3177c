/*
 * Adapts a one-argument String callback for schedule-visit text input. invoke casts its argument
 * to String and hands it, with the captured callback, input state, error state and options, to one
 * of two static handlers chosen by kind. The constructor stores these values once, and every call
 * passes them through unchanged.
 */
package com.beltetro.features.visitor_management.presentation.schedule_visit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class ScheduleVisitInputAction implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final Function1 onValueChange;
    public final MutableState inputText;
    public final MutableState errorText;
    public final State options;

    public ScheduleVisitInputAction(Function1 onValueChange, MutableState inputText, MutableState errorText, State options, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.inputText = inputText;
        this.errorText = errorText;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Only kind 0 reaches the primary handler. Any other int, such as 1 or -1, takes
                // the default branch.
                return ScheduleVisitScreenKt$ScheduleVisitScreen$4.onPrimaryInputChange(this.onValueChange, this.inputText, this.errorText, this.options, (String) p1);
            default:
                return ScheduleVisitScreenKt$ScheduleVisitScreen$4.onSecondaryInputChange(this.onValueChange, this.inputText, this.errorText, this.options, (String) p1);
        }
    }
}
