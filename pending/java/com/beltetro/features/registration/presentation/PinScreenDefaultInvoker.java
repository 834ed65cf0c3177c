/*
 * Wraps one static PIN-screen lambda as a no-argument Function0 that holds no state and returns
 * whatever that lambda returns.
 */
package com.beltetro.features.registration.presentation;

import kotlin.jvm.functions.Function0;

public final class PinScreenDefaultInvoker implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return RegistrationPinScreenKt.RegistrationPinScreenRoot$lambda$2$lambda$0();
    }
}
