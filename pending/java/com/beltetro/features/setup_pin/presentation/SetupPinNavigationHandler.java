/*
 * A one-argument function that holds nothing but its variant. It serves two navigation-option
 * builders and two action-ignoring handlers of the PIN setup flow.
 */
package com.beltetro.features.setup_pin.presentation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class SetupPinNavigationHandler implements Function1 {
    // selects which lambda body invoke() runs
    public final int variant;

    public SetupPinNavigationHandler(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast according to the case: NavOptionsBuilder for 0, PopUpToBuilder for
        // 1, SetupPinAction for 2, and SetupPinNavigationAction for any other value; a mismatched
        // argument throws ClassCastException.
        switch (this.variant) {
            case 0:
                return SetupPinGraphKt$setupPinGraph$1.configureNavigateOptions((NavOptionsBuilder) obj);
            case 1:
                return SetupPinGraphKt$setupPinGraph$1.configurePopUpTo((PopUpToBuilder) obj);
            case 2:
                return SetupPinScreenKt.ignoreAction((SetupPinAction) obj);
            default:
                return SetupPinScreenKt.ignoreNavigationAction((SetupPinNavigationAction) obj);
        }
    }
}
