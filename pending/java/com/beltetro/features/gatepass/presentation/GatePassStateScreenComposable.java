/*
 * Re-invokes one of three screen functions with a Composer and an int, forwarding the state,
 * snackbar host, event and navigation callbacks and two stored ints exactly as captured. These
 * values are set once at construction and reused on every call, so each call renders with the
 * objects held here; a caller with newer state must build a new instance.
 */
package com.beltetro.features.gatepass.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda shared by several screens; mode picks which body runs. */
public final class GatePassStateScreenComposable implements Function2 {
    /**
     * The mode is the last constructor argument but is assigned first. The argument order is
     * state, host, event callback, navigation callback, the two ints, then the mode.
     */
    public GatePassStateScreenComposable(GatePassState gatePassState, SnackbarHostState snackbarHostState, Function1 function1, Function1 function12, int i, int i2, int i3) {
        this.mode = i3;
        this.state = gatePassState;
        this.snackbarHostState = snackbarHostState;
        this.onEvent = function1;
        this.onNavigate = function12;
        this.firstArg = i;
        this.secondArg = i2;
    }
    public final int mode;
    public final GatePassState state;
    public final SnackbarHostState snackbarHostState;
    public final Function1 onEvent;
    public final Function1 onNavigate;
    public final int firstArg;
    public final int secondArg;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return GatePassAttachmentScreenKt.replayFormScreen(state, snackbarHostState, onEvent, onNavigate, firstArg, secondArg, composer, intValue);
            case 1:
                Composer composer1 = (Composer) obj;
                int intValue1 = ((Integer) obj2).intValue();
                return GatePassDetailsScreenKt.rerenderGatePassDetailsScreen(state, snackbarHostState, onEvent, onNavigate, firstArg, secondArg, composer1, intValue1);
            // Mode 2, and any other value outside 0 and 1, renders the form screen, so a mistaken
            // mode shows the form rather than failing.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GatePassFormScreenKt.renderGatePassFormScreen(state, snackbarHostState, onEvent, onNavigate, firstArg, secondArg, composer2, intValue2);
        }
    }
}
