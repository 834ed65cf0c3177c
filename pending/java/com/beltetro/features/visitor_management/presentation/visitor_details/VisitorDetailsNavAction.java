/*
 * Wraps a NavController as a no-argument callback for the visitor details screen. Kind 0 runs a
 * forward navigation handler and every other kind runs the back-navigation handler.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class VisitorDetailsNavAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Passed to the handler unchanged, with no null check here.
     */
    public final NavController navController;

    public VisitorDetailsNavAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VisitorDetailsScreenKt$VisitorDetailsScreen$11$1$1.handleNavigation(this.navController);
            default:
                return VisitorDetailsScreenKt.handleBackNavigation(this.navController);
        }
    }
}
