/*
 * Builds no-argument click callbacks for the visitor selection screen from a target and a
 * NavController. Kinds 0 and 1 read target as a Function1 and pass both values to a back handler.
 * Any other kind reads it as a VisitorRegistrationState for the proceed handler.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor;

import androidx.navigation.NavController;

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callbacks of the visitor selection screen, chosen by kind.
 */
public final class VisitorSelectionAction implements Function0 {

    public final Object target;
    public final NavController navController;
    public final int kind;

    public VisitorSelectionAction(Object target, NavController navController, int kind) {
        this.kind = kind;
        this.target = target;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return VisitorSelectionScreenKt.onBackPressedAction((Function1) target, navController);
            case 1: return VisitorSelectionScreenKt.onBackTapped((Function1) target, navController);
            // A target of the wrong type for its kind fails with ClassCastException only when the
            // callback is invoked, not at construction.
            default: return VisitorSelectionScreenKt$VisitorSelectionScreen$5.onProceedClicked((VisitorRegistrationState) target, navController);
        }
    }
}
