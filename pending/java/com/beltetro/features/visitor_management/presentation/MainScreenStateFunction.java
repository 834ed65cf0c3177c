/*
 * Packages one of two two-state actions as a no-argument Kotlin function object, so a caller can
 * hold the action and run it later with both states it captured.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MainScreenStateFunction implements Function0 {
    public final int index;
    public final MutableState state1;
    public final MutableState state2;

    /**
     * The index comes last here but is assigned first; both MutableState arguments are passed on
     * in the same order they arrive.
     */
    public MainScreenStateFunction(MutableState state1, MutableState state2, int index) {
        this.index = index;
        this.state1 = state1;
        this.state2 = state2;
    }

    @Override
    public final Object invoke() {
        // Index 0 resets the delete dialog state, and any other value, not only 1, runs
        // cancelVehicleRemoval on the same two states.
        switch (index) {
            case 0: return VisitorRegistrationMainScreenKt.resetDeleteDialogState(state1, state2);
            default: return VisitorRegistrationMainScreenKt.cancelVehicleRemoval(state1, state2);
        }
    }
}
