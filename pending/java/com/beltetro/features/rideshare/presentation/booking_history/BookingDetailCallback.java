/*
 * Provides two no-argument actions for the booking detail screen over two untyped values. Kind 0
 * treats them as a NavController and a MutableState and calls navigateBackAndReset. Any other kind
 * treats them as a Context and a Booking and calls contactDriver.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.domain.model.Booking;

import kotlin.jvm.functions.Function0;

public final class BookingDetailCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first value, kind, second value. Both values must have the types kind
     * expects, or invoke throws ClassCastException.
     */
    public BookingDetailCallback(Object o, int i, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingHistoryDetailScreenKt.navigateBackAndReset((NavController) first,
                        (MutableState) second);
            default:
                return RideShareBookingHistoryDetailScreenKt.contactDriver((Context) first, (Booking) second);
        }
    }
}
