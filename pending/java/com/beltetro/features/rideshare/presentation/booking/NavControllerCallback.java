/*
 * Forwards the captured NavController to one of four list openers chosen by kind. Kind 0 calls
 * openPickUpList$lambda$45$lambda$43, 1 calls openDropOffList, 2 calls openScheduleList, and any
 * other value calls openPassengerList.
 */
package com.beltetro.features.rideshare.presentation.booking;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavControllerCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NavController navController;

    /**
     * Every kind above 2, and any negative kind, reaches openPassengerList through the default
     * branch.
     */
    public NavControllerCallback(NavController controller, int i) {
        kind = i;
        navController = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.openPickUpList$lambda$45$lambda$43(navController);
            case 1:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.openDropOffList(navController);
            case 2:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.openScheduleList(navController);
            default:
                return RideShareBookingScreenKt$RideShareBookingScreen$11$1$1$2$2.openPassengerList(navController);
        }
    }
}
