/*
 * Pairs one captured value with an index in a one-argument callback. Index 0 reads the captured
 * value as a MutableState and the argument as the new code String. Any other index reads them as a
 * NavController and a NavOptionsBuilder, which are used to configure navigation to login.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class ForgotPasswordNavigationHandler implements Function1 {
    // Selects the callback; the captured value's type depends on it.
    public final int index;
    /**
     * Its runtime type must match the index; otherwise the cast in invoke throws.
     */
    public final Object captured;

    public ForgotPasswordNavigationHandler(int i, Object obj) {
        this.index = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                return ForgotPasswordScreenKt$ForgotPasswordScreen$3.onCodeChanged((MutableState) obj2, (String) obj);
            default:
                return ForgotPasswordConfirmationScreenKt.configureLoginNavigation((NavController) obj2, (NavOptionsBuilder) obj);
        }
    }
}
