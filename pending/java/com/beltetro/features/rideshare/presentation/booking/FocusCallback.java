/*
 * Holds two untyped values and casts them according to kind for one of three actions. Kind 0
 * clears focus and runs a Function0, kind 1 clears focus and updates a MutableState, and any other
 * kind dispatches from a state through a Function1. The meaning of first and second therefore
 * changes with kind.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first value, then kind, then second value.
     */
    public FocusCallback(Object o, int i, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PassengersPagerItemKt.clearFocusAndRun((FocusManager) first, (Function0) second);
            case 1:
                return PassengersPagerItemKt.clearFocusAndUpdateState((FocusManager) first, (MutableState) second);
            default:
                // Here first is the Function1, not a FocusManager as it is for kinds 0 and 1.
                return RideShareBookingScreenKt.dispatchFromState((Function1) first, (MutableState) second);
        }
    }
}
