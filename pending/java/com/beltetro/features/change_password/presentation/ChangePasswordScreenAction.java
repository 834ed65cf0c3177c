/*
 * A no-argument callback that runs one of three change-password screen handlers, chosen by
 * actionId, and casts the stored argument to the type that handler expects.
 */
package com.beltetro.features.change_password.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ChangePasswordScreenAction implements Function0 {
    public final int actionId;
    public final Object argument;

    public ChangePasswordScreenAction(int actionId, Object argument) {
        this.actionId = actionId;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 need a NavController in argument and any other id needs a Function1; a
        // mismatched pair throws ClassCastException only when invoked.
        switch (this.actionId) {
            case 0:
                return ChangePasswordScreenKt.onBackClick((NavController) this.argument);
            case 1:
                return ChangePasswordScreenKt.onCancelClick((NavController) this.argument);
            default:
                return ChangePasswordScreenKt$ChangePasswordScreen$4.onSubmit((Function1) this.argument);
        }
    }
}
