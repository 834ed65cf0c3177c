/*
 * Adapts three bottom-sheet callbacks to a no-argument Kotlin function, each working on the
 * MutableState supplied at construction.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; index selects which state callback runs.
public final class StateValueProvider implements Function0 {
    public final MutableState state;
    public final int index;

    public StateValueProvider(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 opens the sheet and 1 hides it. Any other value reaches a separate hide handler,
        // so indexes above 2 behave like 2.
        switch (this.index) {
            case 0:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$8.openBottomSheet(this.state);
            case 1:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9.hideBottomSheet(this.state);
            default:
                return BillsPaymentLandingScreenKt$BillsPaymentLandingScreen$9$4.hideBottomSheet(this.state);
        }
    }
}
