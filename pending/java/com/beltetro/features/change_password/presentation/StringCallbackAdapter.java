/*
 * A one-argument callback that passes a String, together with the stored callback, to one of three
 * password-field change handlers chosen by actionId.
 */
package com.beltetro.features.change_password.presentation;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class StringCallbackAdapter implements Function1 {
    public final int actionId;
    public final Function1 callback;

    public StringCallbackAdapter(Function1 callback, int actionId) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 targets the current password, 1 the new password, and any other id the
        // confirmation; a non-String argument throws ClassCastException.
        switch (this.actionId) {
            case 0:
                return ChangePasswordScreenKt$ChangePasswordScreen$4.onCurrentPasswordChange(this.callback, (String) obj);
            case 1:
                return ChangePasswordScreenKt$ChangePasswordScreen$4.onNewPasswordChange(this.callback, (String) obj);
            default:
                return ChangePasswordScreenKt$ChangePasswordScreen$4.onConfirmPasswordChange(this.callback, (String) obj);
        }
    }
}
