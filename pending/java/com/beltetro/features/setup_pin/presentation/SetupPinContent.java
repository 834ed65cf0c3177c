/*
 * A composable two-argument function that holds the PIN setup state, an action handler and a
 * changed value. On invoke() it re-runs either the PIN entry screen (variant 0) or the PIN confirm
 * screen (any other variant) with the given Composer and flags.
 */
package com.beltetro.features.setup_pin.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetupPinContent implements Function2 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final SetupPinState state;
    public final Function1 handler;
    public final int changed;

    public SetupPinContent(SetupPinState setupPinState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = setupPinState;
        this.handler = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer, or invoke() fails before either screen is
        // re-run.
        int flags = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return SetupPinCodeScreenKt.rerunSetupPinCodeScreen(this.state, this.handler, this.changed, (Composer) obj, flags);
            default:
                return SetupPinConfirmCodeScreenKt.rerunSetupPinConfirmCodeScreen(this.state, this.handler, this.changed, (Composer) obj, flags);
        }
    }
}
