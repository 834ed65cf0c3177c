/*
 * Adapts a Function1 to one of two event handlers. Both receive the same four captured UI objects
 * (keyboard controller, coroutine scope, snackbar host state and Android context) plus the event
 * passed in. Case 0 casts the argument to RegistrationEvent and calls the registration screen
 * handler. Any other caseId casts it to SetupPinEvent and calls the PIN setup handler.
 */
package com.beltetro.features.registration.presentation;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.beltetro.features.setup_pin.presentation.SetupPinEvent;
import com.beltetro.features.setup_pin.presentation.SetupPinScreenKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

// Shared event handler class; caseId selects registration or PIN setup handling.
public final class EventHandlerInvoker implements Function1 {
    public final Context context;
    public final int caseId;
    public final SnackbarHostState snackbarHostState;
    public final ContextScope coroutineScope;
    public final SoftwareKeyboardController keyboardController;

    /**
     * Parameter order differs from field order: the int selector comes last, after the keyboard
     * controller, scope, snackbar state and context.
     */
    public EventHandlerInvoker(SoftwareKeyboardController softwareKeyboardController, ContextScope coroutineScope, SnackbarHostState snackbarHostState, Context context, int i) {
        this.caseId = i;
        this.keyboardController = softwareKeyboardController;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                Object obj2 = p0;
                return RegistrationScreenKt.RegistrationScreen$lambda$16$lambda$15(this.keyboardController, this.coroutineScope, this.snackbarHostState, this.context, (RegistrationEvent) obj2);
            // Every caseId other than 0 lands here, so an invoker built with such a caseId and
            // handed a RegistrationEvent fails the cast with ClassCastException.
            default:
                Object obj3 = p0;
                return SetupPinScreenKt.SetupPinScreenRoot$lambda$2$lambda$1(this.keyboardController, this.coroutineScope, this.snackbarHostState, this.context, (SetupPinEvent) obj3);
        }
    }
}
