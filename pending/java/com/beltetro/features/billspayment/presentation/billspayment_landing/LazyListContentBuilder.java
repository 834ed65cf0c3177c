/*
 * Adapts two list callbacks to a one-argument Kotlin function. The stored arg and the call's
 * argument are cast according to the index, then passed to the matching handler.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

// Shared lambda holder; index selects the callback and how arg is interpreted.
public final class LazyListContentBuilder implements Function1 {
    public final Object arg;
    public final int index;

    public LazyListContentBuilder(int index, Object arg) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1) {
        // Index 0 expects arg to be a State and p1 a LazyListScope. Every other index expects a
        // NavController and an Integer, so a mismatched pairing fails with ClassCastException when
        // invoked.
        switch (this.index) {
            case 0:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$1$1$2.buildLandingList((State) this.arg, (LazyListScope) p1);
            default:
                // A null p1 would fail here with NullPointerException during unboxing.
                int intValue = (Integer) p1;
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$1$1$3$1$1.navigateToBillsPaymentDetails((NavController) this.arg, intValue);
        }
    }
}
