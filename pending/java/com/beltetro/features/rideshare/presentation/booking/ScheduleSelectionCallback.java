/*
 * Pairs an event sink with a one-argument handler. Kind 0 treats the argument as a Schedule and
 * forwards it to onScheduleSelected. Any other kind treats it as a String and forwards it to
 * onTextChanged. Both handlers receive the same onEvent.
 */
package com.beltetro.features.rideshare.presentation.booking;

import com.beltetro.features.rideshare.domain.model.Schedule;

import kotlin.jvm.functions.Function1;

public final class ScheduleSelectionCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function1 onEvent;

    public ScheduleSelectionCallback(Function1 function1, int i) {
        kind = i;
        onEvent = function1;
    }

    /**
     * The argument's expected type depends on kind. Passing a String to a kind 0 instance, for
     * example, throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.onScheduleSelected(onEvent, (Schedule) p1);
            default:
                return PassengersPagerItemKt.onTextChanged(onEvent, (String) p1);
        }
    }
}
