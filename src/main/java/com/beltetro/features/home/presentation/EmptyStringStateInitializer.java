/*
 * Adapts HomeScreenKt.createEmptyStringState to Function0, so it can be passed wherever a
 * no-argument initializer is expected; it captures nothing.
 */
package com.beltetro.features.home.presentation;

import kotlin.jvm.functions.Function0;

public final class EmptyStringStateInitializer implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return HomeScreenKt.createEmptyStringState();
    }
}
