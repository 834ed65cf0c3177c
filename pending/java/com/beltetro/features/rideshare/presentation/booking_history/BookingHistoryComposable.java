/*
 * Restart callback for the booking history pages that captures a NavController, RideShareState,
 * event sink and changed int. On invoke it unpacks the Composer and integer. Kind 0 then reruns
 * the active booking list pager item and any other kind reruns the booking success screen. Both
 * receive navController, state, onEvent, changed, the composer and the integer, in that order.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.booking_success.RideShareBookingSuccessScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingHistoryComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NavController navController;
    public final RideShareState state;
    public final Function1 onEvent;
    public final int changed;

    /**
     * The final int is kind and the one before it is changed. Passing them reversed would select
     * the screen by the changed value.
     */
    public BookingHistoryComposable(
        NavController controller,
        RideShareState state,
        Function1 function,
        int i,
        int bitmask) {
        kind = bitmask;
        navController = controller;
        this.state = state;
        onEvent = function;
        changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // A null p2 throws NullPointerException on unboxing before the pager item is
                    // reached.
                    int intValue = (Integer) p2;
                    return ActiveBookingListPagerItemKt.restartActiveBookingListPagerItem(navController, state,
                            onEvent, changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return RideShareBookingSuccessScreenKt.restartRideShareBookingSuccessScreen(navController, state,
                            onEvent, changed, composer, intValue);
                }
        }
    }
}
