/*
 * Applies one of six actions to a single captured MutableState, chosen by kind. The actions are a
 * screen-level lambda, hiding a drop-down, and dismissing, confirming, showing or hiding a dialog.
 * Kind 5 and any value outside 0 to 4 map to onHideDialog.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MutableState state;

    /**
     * Kind follows the state. No range check is made, so the value the creator passes must match
     * the numbering used in invoke.
     */
    public StateCallback(MutableState state, int i) {
        kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt$RideShareBookingScreen$11.invoke$lambda$16$lambda$12(state);
            case 1:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.hideDropDown(state);
            case 2:
                return RideShareBookingScreenKt.onDismissDialog(state);
            case 3:
                return RideShareBookingScreenKt.onConfirmDialog(state);
            case 4:
                return RideShareBookingScreenKt.onShowDialog(state);
            default:
                return RideShareBookingScreenKt.onHideDialog(state);
        }
    }
}
