/*
 * A stateless no-argument function that returns the result of onNotYetAvailableClick each time it
 * is invoked.
 */
package com.beltetro.features.gcash.presentation;

import kotlin.jvm.functions.Function0;

public final class GcashDefaultActionLambda implements Function0 {
    @Override
    public final Object invoke() {
        return GcashScreenKt$GcashScreen$3.onNotYetAvailableClick();
    }
}
