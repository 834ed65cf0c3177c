/*
 * Wraps one of two main-screen actions as a no-argument Kotlin function object, choosing the
 * action by the index fixed at construction and passing it the single stored value.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MainScreenFunction implements Function0 {
    public final int index;
    public final Object value;

    public MainScreenFunction(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Index 0 casts value to a List for getTabCount, and every other index casts it to a
        // MutableState for dismissAddVehicleSheet, so the value's type must match the index.
        switch (index) {
            case 0: return VisitorRegistrationMainScreenKt.getTabCount((List) value);
            default: return VisitorRegistrationMainScreenKt.dismissAddVehicleSheet((MutableState) value);
        }
    }
}
