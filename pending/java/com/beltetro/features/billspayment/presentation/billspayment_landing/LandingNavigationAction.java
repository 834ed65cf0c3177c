/*
 * Adapts two back-press handlers to a no-argument Kotlin function. One instance carries a
 * NavController and a selector, and when invoked it forwards to the matching screen-level handler.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; index selects which navigation callback runs.
public final class LandingNavigationAction implements Function0 {
    public final NavController navController;
    public final int index;

    public LandingNavigationAction(NavController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Index 0 picks handleBackPressed. Every other value, not only 1, falls through to
        // handleServiceBackPressed.
        switch (this.index) {
            case 0:
                return BillsPaymentLandingScreenKt.handleBackPressed(this.navController);
            default:
                return BillsPaymentLandingScreenKt.handleServiceBackPressed(this.navController);
        }
    }
}
