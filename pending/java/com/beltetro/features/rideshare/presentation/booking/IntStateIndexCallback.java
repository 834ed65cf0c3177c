/*
 * Moves the page state to a fixed index captured at construction. Kind chooses among goToPage,
 * setPage and scrollToPage, and each receives the same index and MutableIntState on every invoke.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class IntStateIndexCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final int index;
    public final MutableIntState pageState;

    /**
     * The first int is the target index and the last is kind, so swapping them still compiles. For
     * example, (2, s, 0) calls goToPage(2, s), while (0, s, 2) calls scrollToPage(0, s).
     */
    public IntStateIndexCallback(int v, MutableIntState mutableIntState, int i) {
        kind = i;
        index = v;
        pageState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.goToPage(index, pageState);
            case 1:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.setPage(index, pageState);
            default:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.scrollToPage(index, pageState);
        }
    }
}
