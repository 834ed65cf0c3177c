/*
 * Zero-argument Kotlin function object whose invoke returns the result of
 * PetRegistrationScreenKt.onPreviewEmpty.
 */
package com.beltetro.features.pet_registration.presentation;

import kotlin.jvm.functions.Function0;

public final class PetRegistrationScreenInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return PetRegistrationScreenKt.onPreviewEmpty();
    }
}
