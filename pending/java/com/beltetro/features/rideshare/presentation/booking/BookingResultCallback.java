/*
 * Adapts one-argument results to booking-screen handlers. Kind 0, set only by the NavController
 * constructor, takes an ActivityResult and forwards it to onActivityResult together with the
 * controller and state. Kind 1, set only by the two-state constructor, unboxes a Boolean and
 * forwards it to onPermissionResult. Because kind and argument are final and each constructor
 * fixes both, argument's runtime type always matches the cast that invoke applies.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class BookingResultCallback implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;
    public final Object argument;

    /**
     * Kind 1: argument holds the second MutableState, which becomes onPermissionResult's second
     * parameter.
     */
    public BookingResultCallback(MutableState state, MutableState h) {
        kind = 1;
        this.state = state;
        argument = h;
    }

    public BookingResultCallback(NavController h, MutableState state) {
        kind = 0;
        argument = h;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                {
                    ActivityResult result = (ActivityResult) p1;
                    return RideShareBookingScreenKt.onActivityResult((NavController) argument, state, result);
                }
            default:
                {
                    // Unboxing throws NullPointerException if p1 is null, and the cast throws
                    // ClassCastException for anything but a Boolean.
                    boolean booleanValue = (Boolean) p1;
                    return RideShareBookingScreenKt.onPermissionResult(state, (MutableState) argument, booleanValue);
                }
        }
    }
}
