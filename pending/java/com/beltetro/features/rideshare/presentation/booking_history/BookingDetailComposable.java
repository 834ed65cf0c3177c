/*
 * Two-argument callback in Compose's (Composer, Int) restart shape. Each invoke unpacks the
 * composer and integer and calls a restart function with the captured navigation controller,
 * state, event flow, event sink, booking and changed value. Kind 0 restarts the booking history
 * detail screen and any other kind restarts the rate driver screen. Both take identical arguments,
 * so one class serves both screens.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.domain.model.Booking;
import com.beltetro.features.rideshare.presentation.RideShareState;
import com.beltetro.features.rideshare.presentation.rate_driver.RideShareRateDriverScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class BookingDetailComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NavController navController;
    public final RideShareState state;
    public final Flow events;
    public final Function1 onEvent;
    public final Booking booking;
    /**
     * Holds the changed int from construction and passes it back unchanged on every invoke, so
     * each rerun of the screen function sees the same value.
     */
    public final int changed;

    /**
     * Parameter order is controller, state, flow, function, booking, then the changed int and
     * finally kind. The parameter named bitmask becomes kind and i becomes changed. Swapping the
     * two ints would, for example, turn a changed value of 0 into kind 0 and select the detail
     * screen regardless of the intended kind.
     */
    public BookingDetailComposable(
        NavController controller,
        RideShareState state,
        Flow flow,
        Function1 function,
        Booking booking,
        int i,
        int bitmask) {
        kind = bitmask;
        navController = controller;
        this.state = state;
        events = flow;
        onEvent = function;
        this.booking = booking;
        changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Unboxing throws NullPointerException when p2 is null. The resulting int goes
                    // to the restart function as the argument after the composer.
                    int intValue = (Integer) p2;
                    return RideShareBookingHistoryDetailScreenKt.restartRideShareBookingHistoryDetailScreen(
                            navController, state, events, onEvent, booking, changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return RideShareRateDriverScreenKt.restartRideShareRateDriverScreen(navController, state, events,
                            onEvent, booking, changed, composer, intValue);
                }
        }
    }
}
