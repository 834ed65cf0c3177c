/*
 * Puts two zero-argument screen callbacks into one Function0 type and picks between them by an
 * integer code. Each callback takes a target plus a MutableState. invoke casts target for the
 * chosen branch, passes the stored state along and returns whatever that callback returns.
 */
package com.beltetro.features.add_unit.presentation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class DashedButtonClickAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState state;

    /**
     * The parameter order differs from the field order: target and state come first and kind comes
     * last, so callers must pass the code as the third argument.
     */
    public DashedButtonClickAction(Object target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which screen callback this instance stands for
        switch (this.kind) {
            case 0:
                return AddUnitScreenKt$AddUnitScreen$6$1$5.resendVerificationCode((AddUnitViewModel) this.target, this.state);
            // Every code other than 0 lands here, so target must be a NavController for those
            // instances.
            default:
                return AddUnitScreenKt.onSuccessDialogDismissed((NavController) this.target, this.state);
        }
    }
}
