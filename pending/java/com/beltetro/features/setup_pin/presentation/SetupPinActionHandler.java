/*
 * A one-argument function for the PIN setup flow. Variants 0 and 1 treat target as a Function1 and
 * the argument as the new PIN or confirm-PIN text. Any other variant treats target as a
 * NavController and the argument as a SetupPinNavigationAction.
 */
package com.beltetro.features.setup_pin.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class SetupPinActionHandler implements Function1 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final Object target;

    public SetupPinActionHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SetupPinCodeScreenKt.onPinCodeChanged((Function1) this.target, (String) obj);
            case 1:
                return SetupPinConfirmCodeScreenKt.onConfirmPinCodeChanged((Function1) this.target, (String) obj);
            default:
                return SetupPinGraphKt$setupPinGraph$1.handleNavigationAction((NavController) this.target, (SetupPinNavigationAction) obj);
        }
    }
}
