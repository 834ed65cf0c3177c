/*
 * Wraps two screen callbacks in one Kotlin Function1; the variant fixed at construction picks
 * which callback invoke forwards its argument to.
 */
package com.beltetro.features.pet_registration.presentation;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class PetRegistrationScreenDispatcher implements Function1 {
    // Selects which screen callback this function object forwards to.
    public final int variant;

    public PetRegistrationScreenDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                return PetRegistrationScreenKt$PetRegistrationScreen$5.onPreviewAction((WebView) o);
            // Every variant other than 0 lands here, so the argument must then be a
            // PetRegistrationAction or the cast throws.
            default:
                return PetRegistrationScreenKt.handleAction((PetRegistrationAction) o);
        }
    }
}
