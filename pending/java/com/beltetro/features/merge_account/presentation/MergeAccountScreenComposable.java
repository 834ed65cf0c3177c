/*
 * Wraps one of three merge-account screen bodies as a two-argument function taking a Composer and
 * an int. The screen state, an action callback and a flags value are captured at construction. On
 * invoke, those three and both arguments are forwarded to the screen picked by $kind.
 */
package com.beltetro.features.merge_account.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MergeAccountScreenComposable implements Function2 {
    public final int $kind;
    public final MergeAccountState state;
    public final Function1 callback;
    public final int changedFlags;

    public MergeAccountScreenComposable(MergeAccountState mergeAccountState, Function1 function1, int i, int i2) {
        this.$kind = i2;
        this.state = mergeAccountState;
        this.callback = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; it is unboxed and passed last, separately
        // from the stored changedFlags.
        int intValue = ((Integer) obj2).intValue();
        // 0 renders the account-details screen, 1 the email-verification screen, and any other
        // value the OTP screen.
        switch (i) {
            case 0:
                return MergeAccountAccountDetailsScreenKt.screenContent(this.state, this.callback, this.changedFlags, composer, intValue);
            case 1:
                return MergeAccountEmailVerificationScreenKt.renderScreen(this.state, this.callback, this.changedFlags, composer, intValue);
            default:
                return MergeAccountOTPScreenKt.recomposeMergeAccountOTPScreen(this.state, this.callback, this.changedFlags, composer, intValue);
        }
    }
}
