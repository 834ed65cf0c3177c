/*
 * A no-argument action for the services menu that pairs a NavController with a second target and,
 * on invoke(), calls one of three navigation or dialog functions. Two constructors keep target and
 * variant consistent. The ServicesState constructor takes a caller-chosen variant for household or
 * pet registration, and the MutableState constructor fixes variant 2 to hide the dialog and open
 * the profile.
 */
package com.beltetro.features.services.presentation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ServicesStateAction implements Function0 {
    // selects which lambda body invoke() runs
    public final int variant;
    // a ServicesState for variants 0 and 1, a MutableState otherwise
    public final Object target;
    public final NavController navController;

    /**
     * Pass only 0 or 1 here. Any other value takes the default case, which casts the ServicesState
     * to MutableState and throws ClassCastException.
     */
    public ServicesStateAction(ServicesState servicesState, NavController navController, int i) {
        this.variant = i;
        this.target = servicesState;
        this.navController = navController;
    }

    public ServicesStateAction(NavController navController, MutableState mutableState) {
        // Fixed at 2 so that invoke() takes the default branch, which treats target as a
        // MutableState.
        this.variant = 2;
        this.navController = navController;
        this.target = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ServicesMenuScreenKt$ServicesMenuScreen$7.navigateToHouseholdRegistration((ServicesState) this.target, this.navController);
            case 1:
                return ServicesMenuScreenKt$ServicesMenuScreen$7.navigateToPetRegistration((ServicesState) this.target, this.navController);
            default:
                return ServicesMenuScreenKt.hideDialogAndOpenProfile(this.navController, (MutableState) this.target);
        }
    }
}
