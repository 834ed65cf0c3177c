/*
 * Wraps a caller-supplied Function0 so it can be handed to a specific pager-item handler. Kinds 0
 * to 4 go to ConfirmBookingPagerItemKt's edit and confirm handlers, and kinds 5 to 7 go to
 * LocationsPagerItemKt's pick-up, drop-off and swap handlers. Every other kind goes to
 * SchedulePagerItemKt.onScheduleClick.
 */
package com.beltetro.features.rideshare.presentation.booking;

import kotlin.jvm.functions.Function0;

public final class PagerItemCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0 callback;

    /**
     * The wrapped function is not called directly in this class. Whether and when it runs is up to
     * the handler that kind selects.
     */
    public PagerItemCallback(Function0 function, int i) {
        kind = i;
        callback = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ConfirmBookingPagerItemKt.onEditPickUp(callback);
            case 1:
                return ConfirmBookingPagerItemKt.onEditDropOff(callback);
            case 2:
                return ConfirmBookingPagerItemKt.onEditSchedule(callback);
            case 3:
                return ConfirmBookingPagerItemKt.onEditPassengers(callback);
            case 4:
                return ConfirmBookingPagerItemKt.onConfirm(callback);
            case 5:
                return LocationsPagerItemKt.onPickUpClick(callback);
            case 6:
                return LocationsPagerItemKt.onDropOffClick(callback);
            case 7:
                return LocationsPagerItemKt.onSwapClick(callback);
            // Kind 8 ends here, and so does any value above 7 or below 0.
            default:
                return SchedulePagerItemKt.onScheduleClick(callback);
        }
    }
}
