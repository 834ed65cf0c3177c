/*
 * Wraps two zero-argument screen callbacks in one Function0 class and picks between them by an
 * integer code fixed at construction. invoke casts the stored target to the type that callback
 * needs and returns the callback's result.
 */
package com.beltetro.features.add_unit.presentation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class AddUnitScreenAction implements Function0 {
    public final int kind;
    /**
     * Any code other than 0 routes to the navigation callback, so target must then be a
     * NavController or invoke throws ClassCastException at the cast.
     */
    public final Object target;

    public AddUnitScreenAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which screen callback this instance stands for
        switch (this.kind) {
            case 0:
                return AddUnitScreenKt.dismissVerificationSentDialog((MutableState) this.target);
            default:
                return AddUnitScreenKt.handleNavigation((NavController) this.target);
        }
    }
}
