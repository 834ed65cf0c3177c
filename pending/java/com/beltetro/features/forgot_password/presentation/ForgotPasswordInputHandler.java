/*
 * Binds a value-change callback and a state to an index, giving a String callback. It forwards
 * both, plus the new text, to the confirmation screen's password handler for index 0 or to the
 * forgot-password screen's email handler for any other index.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ForgotPasswordInputHandler implements Function1 {
    // Selects which screen's input callback this instance runs.
    public final int index;
    public final Function1 onValueChange;
    public final MutableState state;

    public ForgotPasswordInputHandler(Function1 function1, MutableState mutableState, int i) {
        this.index = i;
        this.onValueChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        MutableState mutableState = this.state;
        // The cast runs before the switch, so a non-String argument fails with ClassCastException
        // whichever branch the index picks.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ForgotPasswordConfirmationScreenKt$ForgotPasswordConfirmationScreen$3.onPasswordChanged(this.onValueChange, mutableState, str);
            default:
                return ForgotPasswordScreenKt$ForgotPasswordScreen$3.onEmailChanged(this.onValueChange, mutableState, str);
        }
    }
}
