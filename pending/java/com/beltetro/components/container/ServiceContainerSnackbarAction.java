/*
 * One-argument callback that takes a message string and hands it to one of two snackbar functions,
 * together with a stored coroutine scope, mutable state and snackbar host state. classId 0 picks
 * showSnackbar and any other value picks showSnackbarMessage.
 */
package com.beltetro.components.container;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class ServiceContainerSnackbarAction implements Function1 {
    public final int classId;
    public final ContextScope scope;
    public final MutableState state;
    public final SnackbarHostState snackbarHostState;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches cast the argument to String. A non-String argument throws
        // ClassCastException, while null passes the cast and is forwarded as is.
        switch (this.classId) {
            case 0:
                String message = (String) obj;
                return ServiceContainerKt.showSnackbar(this.scope, this.state, this.snackbarHostState, message);
            default:
                String message2 = (String) obj;
                return ServiceContainerKt.showSnackbarMessage(this.scope, this.state, this.snackbarHostState, message2);
        }
    }

    /**
     * The trailing int picks the branch and comes from the caller, so one class serves both
     * snackbar paths.
     */
    public ServiceContainerSnackbarAction(ContextScope contextScope, MutableState mutableState, SnackbarHostState snackbarHostState, int i) {
        this.classId = i;
        this.scope = contextScope;
        this.state = mutableState;
        this.snackbarHostState = snackbarHostState;
    }
}
