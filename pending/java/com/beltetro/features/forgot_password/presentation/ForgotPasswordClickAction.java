/*
 * Wraps two Compose mutable states and an index in a no-argument callback; invoking it hands both
 * states to one of two visibility-toggle routines and returns that routine's result.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ForgotPasswordClickAction implements Function0 {
    // Selects which visibility toggle this instance runs.
    public final int index;
    /**
     * Passed to the toggle as its first argument, in the order given to the constructor.
     */
    public final MutableState firstState;
    public final MutableState secondState;

    public ForgotPasswordClickAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.index = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        // Index 0 runs the password toggle; every other value, not only 1, falls through to the
        // confirm-password toggle.
        switch (i) {
            case 0:
                return ForgotPasswordConfirmationScreenKt$ForgotPasswordConfirmationScreen$3$1$3.togglePasswordVisibility(mutableState, mutableState2);
            default:
                return ForgotPasswordConfirmationScreenKt$ForgotPasswordConfirmationScreen$3$1$6.toggleConfirmPasswordVisibility(mutableState, mutableState2);
        }
    }
}
