/*
 * Drives the booking detail cancel flow with two MutableStates, passed in the same order to
 * confirmCancel for kind 0 or dismissCancel for any other kind. Both outcomes can therefore share
 * one pair of states.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BookingDetailStateCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public BookingDetailStateCallback(MutableState state, MutableState state2, int i) {
        kind = i;
        first = state;
        second = state2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingHistoryDetailScreenKt.confirmCancel(first, second);
            default:
                return RideShareBookingHistoryDetailScreenKt.dismissCancel(first, second);
        }
    }
}
