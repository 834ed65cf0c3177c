/*
 * A no-argument callback that holds one Function1 handler and passes it to the confirm screen's
 * previous-step click for variant 0, or to the redirect to the home screen for any other variant.
 */
package com.beltetro.features.setup_pin.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetupPinConfirmCallback implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final Function1 handler;

    public SetupPinConfirmCallback(Function1 function1, int i) {
        this.variant = i;
        this.handler = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SetupPinConfirmCodeScreenKt.onPreviousStepClicked(this.handler);
            default:
                return SetupPinScreenKt.redirectToHomeScreen(this.handler);
        }
    }
}
