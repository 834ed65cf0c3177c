/*
 * A composable two-argument function that holds a booking and a changed value. When invoked with a
 * Composer and an integer, it forwards all four to one of two screen functions in
 * RideShareBookingSuccessScreenKt, chosen by the variant fixed at construction.
 */
package com.beltetro.features.rideshare.presentation.booking_success;

import androidx.compose.runtime.Composer;

import com.beltetro.features.rideshare.domain.model.Booking;

import kotlin.jvm.functions.Function2;

public final class RideShareBookingSuccessContent implements Function2 {
    public final Booking booking;
    /**
     * Passed as the changed argument exactly as stored; it is kept separate from the flags that
     * invoke() receives.
     */
    public final int changed;
    // selects which lambda body invoke() runs
    public final int variant;

    public RideShareBookingSuccessContent(Booking booking, int i, int i2) {
        this.variant = i2;
        this.booking = booking;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer: any other type throws ClassCastException,
        // and null throws NullPointerException on unboxing.
        int flags = ((Integer) obj2).intValue();
        switch (this.variant) {
            // Variant 0 runs the driver-details body; every other value, not only 1, falls through
            // to the booking-details body.
            case 0:
                return RideShareBookingSuccessScreenKt.invokeDriverDetails(this.booking, this.changed, (Composer) obj, flags);
            default:
                return RideShareBookingSuccessScreenKt.invokeBookingDetails(this.booking, this.changed, (Composer) obj, flags);
        }
    }
}
