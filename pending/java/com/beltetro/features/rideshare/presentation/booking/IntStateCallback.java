/*
 * Steps the page held in a MutableIntState by calling one of two helpers. Kind 0 forwards to
 * goToNextPage and any other kind forwards to goToPreviousPage, so one class serves both
 * directions.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class IntStateCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableIntState pageState;

    /**
     * Kind comes first here, before the state. IntStateIndexCallback takes it last.
     */
    public IntStateCallback(int i, MutableIntState mutableIntState) {
        kind = i;
        pageState = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.goToNextPage(pageState);
            default:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.goToPreviousPage(pageState);
        }
    }
}
