/*
 * Runs one of two change-email screen actions, back-dismiss or submit, using the state, event
 * callback and navigation callback captured at construction.
 */
package com.beltetro.features.change_email_address.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenActionLambda implements Function0 {
    // Selects which screen action is invoked
    public final int variant;
    public final ChangeEmailAddressState state;
    public final Function1 onEvent;
    public final Function1 onNavigate;

    public ScreenActionLambda(ChangeEmailAddressState state, Function1 onEvent, Function1 onNavigate, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only variant 0 maps to dismissal. Every other value, not just 1, triggers
                // submit, so an unexpected variant submits rather than going back.
                return ChangeEmailAddressScreenKt.onBackDismissed(this.state, this.onEvent, this.onNavigate);
            default:
                return ChangeEmailAddressScreenKt.onSubmitClicked(this.state, this.onEvent, this.onNavigate);
        }
    }
}
