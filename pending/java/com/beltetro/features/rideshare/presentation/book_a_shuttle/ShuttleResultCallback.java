/*
 * Wraps an activity-result handler as a one-argument function. The constructor captures a context
 * and two mutable state holders; invoke casts its argument to ActivityResult and passes it, with
 * those values, to the handler that variant selects.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import com.beltetro.features.rideshare.presentation.booking.RideShareBookingScreenKt;

import kotlin.jvm.functions.Function1;

public final class ShuttleResultCallback implements Function1 {
    // Selects which screen's activity-result handler this instance forwards to.
    public final int variant;
    public final Context $context;
    /**
     * Both state holders are passed by reference, so changes the handler makes to them are seen by
     * any other code holding the same objects.
     */
    public final MutableState $openLocationRequestDialog$delegate;
    public final MutableState $shuttleResultLauncher$delegate;

    public ShuttleResultCallback(Context context, MutableState mutableState0, MutableState mutableState1, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$openLocationRequestDialog$delegate = mutableState0;
        this.$shuttleResultLauncher$delegate = mutableState1;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object0) {
        // Only variant 0 goes to the book-a-shuttle handler; any other value goes to the booking
        // screen's handler.
        switch (this.variant) {
            case 0:
                return RideShareBookAShuttleScreenKt.handleActivityResult(this.$context, this.$openLocationRequestDialog$delegate, this.$shuttleResultLauncher$delegate, ((ActivityResult)object0));
            default:
                return RideShareBookingScreenKt.handleActivityResult(this.$context, this.$openLocationRequestDialog$delegate, this.$shuttleResultLauncher$delegate, ((ActivityResult)object0));
        }
    }
}
