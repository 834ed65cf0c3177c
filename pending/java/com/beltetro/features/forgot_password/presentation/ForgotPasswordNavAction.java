/*
 * Holds a NavController and an index as a no-argument back-navigation callback. Index 0 pops the
 * confirmation screen's back stack, and any other index runs the forgot-password screen's back
 * navigation.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ForgotPasswordNavAction implements Function0 {
    // Selects which screen's navigation callback this instance runs.
    public final int index;
    public final NavController navController;

    public ForgotPasswordNavAction(NavController navController, int i) {
        this.index = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        NavController navController = this.navController;
        // Only 0 is singled out; an index of 1, 2 or anything else selects navigateBack.
        switch (i) {
            case 0:
                return ForgotPasswordConfirmationScreenKt.popBackStack(navController);
            default:
                return ForgotPasswordScreenKt.navigateBack(navController);
        }
    }
}
