/*
 * Runs one of three no-argument booking actions chosen by kind and passes the single stored value
 * cast to what that action needs: a Context for hasLocationPermission, a List for
 * createStateFromList, or a Function1 for onAddSchedule.
 */
package com.beltetro.features.rideshare.presentation.booking;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookingScreenCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object value;

    /**
     * The caller must pair kind with a value of the matching type. A mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public BookingScreenCallback(int i, Object o) {
        kind = i;
        value = o;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt.hasLocationPermission((Context) value);
            case 1:
                return RideShareBookingScreenKt.createStateFromList((List) value);
            // Any kind other than 0 or 1, including negative ones, lands here.
            default:
                return SchedulePagerItemKt.onAddSchedule((Function1) value);
        }
    }
}
