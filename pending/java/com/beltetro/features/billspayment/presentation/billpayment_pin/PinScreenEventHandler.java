/*
 * Wraps one of three single-argument callbacks around a stored target, so a PIN input string, an
 * ActivityResult or a BillsPaymentEvent is forwarded to the matching static handler.
 */
package com.beltetro.features.billspayment.presentation.billpayment_pin;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;

import com.beltetro.features.billspayment.presentation.BillsPaymentEvent;
import com.beltetro.shared.helpers.BiometricPromptManager;

import kotlin.jvm.functions.Function1;

public final class PinScreenEventHandler implements Function1 {
    // Selects which handler receives the argument
    public final int kind;
    /**
     * Its type depends on kind: a Function1 for 0, a BiometricPromptManager for 1, otherwise a
     * NavController.
     */
    public final Object target;

    public PinScreenEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return BillsPaymentPinScreenKt$BillsPaymentPinScreen$7.onPinInput((Function1) target, (String) argument);
            case 1:
                return BillsPaymentPinScreenKt.handleActivityResult((BiometricPromptManager) target,
                        (ActivityResult) argument);
            // Kind 2 and any unknown kind reach here, and both casts must hold.
            default:
                return BillsPaymentPinScreenKt.onNavigationEvent((NavController) target, (BillsPaymentEvent) argument);
        }
    }
}
