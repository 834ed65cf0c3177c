/*
 * Changes UI state on the booking detail screen through one MutableState. Kind 0 calls showDialog,
 * kind 1 calls hideDialog, and any other kind calls dismissSheet.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BookingHistoryStateCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    /**
     * Each instance performs one action. Showing and hiding the same dialog takes two instances
     * that share the state.
     */
    public BookingHistoryStateCallback(MutableState state, int i) {
        kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingHistoryDetailScreenKt.showDialog(state);
            case 1:
                return RideShareBookingHistoryDetailScreenKt.hideDialog(state);
            default:
                return RideShareBookingHistoryDetailScreenKt.dismissSheet(state);
        }
    }
}
