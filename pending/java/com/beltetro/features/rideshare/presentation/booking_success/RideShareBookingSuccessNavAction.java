/*
 * A no-argument action that holds a callback and a NavController and, on invoke(), passes both to
 * one of three booking-success screen functions: the done click for variant 0, the back handler
 * for 1, or navigate-back otherwise.
 */
package com.beltetro.features.rideshare.presentation.booking_success;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RideShareBookingSuccessNavAction implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final Function1 callback;
    public final NavController navController;

    /**
     * The int comes last in the parameters but sets variant; the callback and NavController are
     * stored as given, without null checks.
     */
    public RideShareBookingSuccessNavAction(Function1 function1, NavController navController, int i) {
        this.variant = i;
        this.callback = function1;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RideShareBookingSuccessScreenKt$RideShareBookingSuccessScreen$3.onDoneClick(this.callback, this.navController);
            case 1:
                return RideShareBookingSuccessScreenKt.invokeBackHandler(this.callback, this.navController);
            // Any variant other than 0 or 1 runs the navigate-back body.
            default:
                return RideShareBookingSuccessScreenKt.invokeNavigateBack(this.callback, this.navController);
        }
    }
}
