/*
 * Turns a navigation action from one of the four gate pass destinations into a call on the shared
 * NavHostController, choosing that destination's handler by the mode fixed at construction. Every
 * branch casts to GatePassNavigationAction and passes the same controller, so the mode decides
 * only which destination's handling applies.
 */
package com.beltetro.features.gatepass.presentation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

/** Navigation callback for the gate pass graph destinations; mode picks the destination. */
public final class GatePassNavigationHandler implements Function1 {
    /**
     * The controller is held by reference, so each call acts on whatever back stack it has at the
     * moment of invocation.
     */
    public GatePassNavigationHandler(NavHostController navHostController, int i) {
        this.mode = i;
        this.navController = navHostController;
    }
    public final int mode;
    public final NavHostController navController;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                GatePassNavigationAction listAction = (GatePassNavigationAction) obj;
                return GatePassGraphKt$gatePassGraph$1$1.onNavigationAction(navController, listAction);
            case 1:
                GatePassNavigationAction formAction = (GatePassNavigationAction) obj;
                return GatePassGraphKt$gatePassGraph$1$2.onNavigationAction(navController, formAction);
            case 2:
                GatePassNavigationAction attachmentFormAction = (GatePassNavigationAction) obj;
                return GatePassGraphKt$gatePassGraph$1$3.onNavigationAction(navController, attachmentFormAction);
            // Mode 3, and any other value outside 0 to 2, uses the details destination's handler.
            default:
                GatePassNavigationAction detailsAction = (GatePassNavigationAction) obj;
                return GatePassGraphKt$gatePassGraph$1$4.onNavigationAction(navController, detailsAction);
        }
    }
}
