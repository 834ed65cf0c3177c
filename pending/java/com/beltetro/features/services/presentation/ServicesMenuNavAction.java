/*
 * A no-argument action for the services menu that stores one untyped target and, on invoke(),
 * casts it to whatever type the selected body needs. Variants 0 to 4 expect a NavController for
 * the gate pass, work permit, visitor registration and two back-to-home paths. Any other variant
 * expects a MutableState and hides the info dialog.
 */
package com.beltetro.features.services.presentation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ServicesMenuNavAction implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    /**
     * The target's type must suit the variant; a mismatched pair is accepted here and throws
     * ClassCastException only when invoke() runs.
     */
    public final Object target;

    public ServicesMenuNavAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServicesMenuScreenKt$ServicesMenuScreen$7.navigateToGatePass((NavController) this.target);
            case 1:
                return ServicesMenuScreenKt$ServicesMenuScreen$7.navigateToWorkPermit((NavController) this.target);
            case 2:
                return ServicesMenuScreenKt$ServicesMenuScreen$7.navigateToVisitorRegistration((NavController) this.target);
            case 3:
                return ServicesMenuScreenKt.goBackToHome((NavController) this.target);
            case 4:
                return ServicesMenuScreenKt.goBackToHomeOnBackPress((NavController) this.target);
            default:
                return ServicesMenuScreenKt.hideInfoDialog((MutableState) this.target);
        }
    }
}
