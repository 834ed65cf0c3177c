/*
 * Packs a NavController and a kind code into a zero-argument Kotlin function, so one class can
 * serve as either of two PIN screen callbacks.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class BillsPaymentPinNavAction implements Function0 {
    // Selects which navigation callback this action runs
    public final int kind;
    public final NavController navController;

    public BillsPaymentPinNavAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects onBackPressed. Kind 1 and every other value fall through to
        // navigateFromPinScreen.
        switch (kind) {
            case 0:
                return BillsPaymentPinScreenKt.onBackPressed(navController);
            default:
                return BillsPaymentPinScreenKt.navigateFromPinScreen(navController);
        }
    }
}
