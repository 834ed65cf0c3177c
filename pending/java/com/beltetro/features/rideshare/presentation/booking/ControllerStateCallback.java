/*
 * Binds a NavController and a MutableIntState together so that one object can serve as a
 * back-click, back-press or next-press handler. Kind picks which of the three handlers receives
 * both values on each invoke.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ControllerStateCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NavController navController;
    public final MutableIntState pageState;

    /**
     * Kind is the last parameter. Any value other than 0 and 1 selects onNextPressed.
     */
    public ControllerStateCallback(NavController controller, MutableIntState mutableIntState, int i) {
        kind = i;
        navController = controller;
        pageState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 goes to onBackClick, which is nested in the screen function's class, and
                // kind 1 goes to the top-level onBackPressed. Both receive the same two arguments.
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$1$4.onBackClick(navController, pageState);
            case 1:
                return RideShareBookingScreenKt.onBackPressed(navController, pageState);
            default:
                return RideShareBookingScreenKt.onNextPressed(navController, pageState);
        }
    }
}
