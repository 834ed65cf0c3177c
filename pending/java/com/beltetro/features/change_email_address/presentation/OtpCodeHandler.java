/*
 * Forwards a changed OTP code and its filled flag to one of two screens' onOtpCodeChanged
 * functions. It also passes the callback and integer state held since construction, and returns
 * the handler's result.
 */
package com.beltetro.features.change_email_address.presentation;

import androidx.compose.runtime.MutableIntState;

import com.beltetro.features.merge_account.presentation.MergeAccountOTPScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpCodeHandler implements Function2 {
    // Selects which screen's handler is invoked
    public final int variant;
    public final Function1 callback;
    public final MutableIntState state;

    public OtpCodeHandler(Function1 callback, MutableIntState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object otpValue, Object otpFilled) {
        switch (this.variant) {
            case 0:
                // Both arguments arrive untyped. otpValue is cast to String and otpFilled is
                // unboxed, so a null or non-Boolean flag throws before the handler is reached.
                return ChangeEmailAddressOTPScreenKt.onOtpCodeChanged(this.callback, this.state, (String) otpValue, ((Boolean) otpFilled).booleanValue());
            default:
                return MergeAccountOTPScreenKt.onOtpCodeChanged(this.callback, this.state, (String) otpValue, ((Boolean) otpFilled).booleanValue());
        }
    }
}
