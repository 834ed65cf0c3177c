/*
 * Adapts one static call into a zero-argument Kotlin function and hands its result straight back
 * to the caller.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin;

import kotlin.jvm.functions.Function0;

public final class BillsPaymentPinDismissAction implements Function0 {
    @Override
    public final Object invoke() {
        return BillsPaymentPinScreenKt$BillsPaymentPinScreen$7.noOpAction();
    }
}
