/*
 * Provides navigation handlers over a single NavController. Kind 0 calls the detail screen's
 * navigateBack, kind 1 calls the history screen's navigateBack, and any other kind calls
 * RideShareBookingHistoryScreen$lambda$3$lambda$2$lambda$1 in the history screen class.
 */
package com.beltetro.features.rideshare.presentation.booking_history;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class BookingHistoryNavCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final NavController navController;

    /**
     * Kinds 0 and 1 reach two different methods that share the name navigateBack, so kind alone
     * decides which screen's method runs.
     */
    public BookingHistoryNavCallback(NavController controller, int i) {
        kind = i;
        navController = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RideShareBookingHistoryDetailScreenKt$RideShareBookingHistoryDetailScreen$8$1$1.navigateBack(navController);
            case 1:
                return RideShareBookingHistoryScreenKt$RideShareBookingHistoryScreen$1$1$1.navigateBack(navController);
            default:
                return RideShareBookingHistoryScreenKt.RideShareBookingHistoryScreen$lambda$3$lambda$2$lambda$1(navController);
        }
    }
}
