/*
 * Routes new text from a text field to one of three handlers, and an integer code picks the
 * handler. Every handler gets the same MutableState, and the argument is cast to String before the
 * call.
 */
package com.beltetro.features.add_unit.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateTextCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateTextCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects which text field handler receives the new text
        switch (this.kind) {
            case 0:
                return AddUnitScreenKt$AddUnitScreen$6.onFirstFieldChanged(this.state, (String) obj);
            case 1:
                return AddUnitScreenKt$AddUnitScreen$6.onSecondFieldChanged(this.state, (String) obj);
            // Any code other than 0 or 1 reaches the third handler, so 2 and 7 both land here. A
            // non-String argument throws ClassCastException at the cast.
            default:
                return AddUnitScreenKt$AddUnitScreen$6.onThirdFieldChanged(this.state, (String) obj);
        }
    }
}
