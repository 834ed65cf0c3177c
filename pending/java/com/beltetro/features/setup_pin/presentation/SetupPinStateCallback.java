/*
 * A no-argument callback for back presses in the PIN setup screen. It holds the state and two
 * handlers and passes all three, in that order, to either the system back handler (variant 0) or
 * the navigation back button (any other variant).
 */
package com.beltetro.features.setup_pin.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetupPinStateCallback implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    public final SetupPinState state;
    public final Function1 firstHandler;
    public final Function1 secondHandler;

    /**
     * The two handlers share a type, so swapping them at a call site still compiles but changes
     * which handler each back function receives as first and second.
     */
    public SetupPinStateCallback(SetupPinState setupPinState, Function1 firstHandler, Function1 secondHandler, int i) {
        this.variant = i;
        this.state = setupPinState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SetupPinScreenKt.onBackHandlerPressed(this.state, this.firstHandler, this.secondHandler);
            default:
                return SetupPinScreenKt.onNavigationBackPressed(this.state, this.firstHandler, this.secondHandler);
        }
    }
}
