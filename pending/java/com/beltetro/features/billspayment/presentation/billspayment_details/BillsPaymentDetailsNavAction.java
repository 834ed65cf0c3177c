/*
 * Packs a NavController and a kind code into a zero-argument Kotlin function whose invoke runs one
 * of five navigation helpers. These come from the details screen, the GCash item component or the
 * shuttle booking screen.
 */
package com.beltetro.features.billspayment.presentation.billspayment_details;

import androidx.navigation.NavController;

import com.beltetro.features.billspayment.presentation.components.BillsPaymentGCashItemKt;
import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import kotlin.jvm.functions.Function0;

public final class BillsPaymentDetailsNavAction implements Function0 {
    // Selects which navigation callback this action runs
    public final int kind;
    public final NavController navController;

    public BillsPaymentDetailsNavAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BillsPaymentDetailsScreenKt.onBackPressed(navController);
            // Kinds 2 and 3 go through the GCash item helpers rather than the details screen ones.
            case 1:
                return BillsPaymentDetailsScreenKt.navigateFromDetailsScreen(navController);
            case 2:
                return BillsPaymentGCashItemKt.navigateFromGCashItem(navController);
            case 3:
                return BillsPaymentGCashItemKt.navigateBackFromGCashItem(navController);
            // Kind 4 and every value outside 0 to 3, negatives included, reach the shuttle booking
            // helper.
            default:
                return RideShareBookAShuttleScreenKt.navigateFromBookAShuttleScreen(navController);
        }
    }
}
