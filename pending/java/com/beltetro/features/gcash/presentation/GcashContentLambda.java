/*
 * Recomposes a whole screen as a two-argument Kotlin function of a Composer and Integer flags. It
 * captures only a click callback and one int, which it passes through unchanged. variant 0
 * recomposes the Gcash screen, and any other value recomposes the splash screen with the same
 * arguments.
 */
package com.beltetro.features.gcash.presentation;

import androidx.compose.runtime.Composer;

import com.beltetro.features.splash.presentation.SplashScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GcashContentLambda implements Function2 {
    public final Function1 onItemClick;
    public final int changed;
    // Selects which screen this lambda recomposes.
    public final int variant;

    public GcashContentLambda(Function1 onItemClick, int changed, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        Function1 onItemClick = this.onItemClick;
        // Flags are unboxed before the switch, so bad flags fail the same way for both screens.
        int flagsValue = ((Integer) flags).intValue();
        switch (variant) {
            case 0:
                return GcashScreenKt.recomposeGcashScreen(onItemClick, this.changed, (Composer) composer, flagsValue);
            default:
                return SplashScreenKt.recomposeSplashScreen(onItemClick, this.changed, (Composer) composer, flagsValue);
        }
    }
}
