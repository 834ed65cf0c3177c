/*
 * Renders either the OTP content or the verification content of the change-email flow inside
 * composition. It passes the captured state, event callback and changed mask, together with the
 * composer and flags supplied on each call.
 */
package com.beltetro.features.change_email_address.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    // Selects which screen's content is rendered
    public final int variant;
    public final ChangeEmailAddressState state;
    public final Function1 onEvent;
    public final int changed;

    public ScreenContentRenderer(ChangeEmailAddressState state, Function1 onEvent, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                // The changed mask is fixed at construction, while flags is unboxed on each call,
                // so a null flags throws before rendering. Variant 0 gives the OTP content; any
                // other value gives the verification content.
                return ChangeEmailAddressOTPScreenKt.screenContent(this.state, this.onEvent, this.changed, (Composer) composer, ((Integer) flags).intValue());
            default:
                return ChangeEmailAddressVerificationScreenKt.screenContent(this.state, this.onEvent, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
