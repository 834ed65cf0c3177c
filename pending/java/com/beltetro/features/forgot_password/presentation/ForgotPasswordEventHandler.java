/*
 * Turns three untyped captured values and an index into a one-argument callback for the password
 * confirmation screen. Index 0 reads its argument as a String and forwards it with a Function1 and
 * two states to the confirm-password change routine. Any other index reads it as a BaseUIEvent and
 * forwards it with a coroutine scope, a NavController and a SnackbarHostState to the screen-event
 * handler.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.beltetro.shared.base.BaseUIEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class ForgotPasswordEventHandler implements Function1 {
    /**
     * Typed as Object so one class serves both branches; if the index is paired with values of the
     * wrong types, the casts in invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects the callback; the captured values' types depend on it.
    public final int index;

    public ForgotPasswordEventHandler(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                MutableState mutableState = (MutableState) this.third;
                String str = (String) obj;
                return ForgotPasswordConfirmationScreenKt$ForgotPasswordConfirmationScreen$3.onConfirmPasswordChanged((Function1) this.first, (MutableState) this.second, mutableState, str);
            default:
                BaseUIEvent baseUIEvent = (BaseUIEvent) obj;
                return ForgotPasswordConfirmationScreenKt.handleScreenEvent((ContextScope) this.first, (NavController) this.second, (SnackbarHostState) this.third, baseUIEvent);
        }
    }
}
