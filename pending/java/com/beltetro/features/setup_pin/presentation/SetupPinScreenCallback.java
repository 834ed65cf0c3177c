/*
 * A no-argument callback that holds only its variant and calls an input-free PIN setup function:
 * the code screen's empty action for 0, a no-op click for 1, and a default no-op for any other
 * value.
 */
package com.beltetro.features.setup_pin.presentation;

import kotlin.jvm.functions.Function0;

public final class SetupPinScreenCallback implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;

    public SetupPinScreenCallback(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SetupPinCodeScreenKt.emptyAction();
            case 1:
                return SetupPinScreenKt.noOpClick();
            default:
                return SetupPinScreenKt.noOpDefault();
        }
    }
}
