/*
 * Supplies fresh initial values on demand. Kind 0 returns the passengers item state, kind 1 its
 * input state, and any other kind the booking screen state. Nothing but kind is captured, so each
 * result depends only on which factory function is called.
 */
package com.beltetro.features.rideshare.presentation.booking;

import kotlin.jvm.functions.Function0;

public final class PassengersCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public PassengersCallback(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PassengersPagerItemKt.createInitialState();
            case 1:
                return PassengersPagerItemKt.createInitialInputState();
            default:
                return RideShareBookingScreenKt.createInitialScreenState();
        }
    }
}
