/*
 * Captures a PIN number and a validity flag. When invoked with a Composer and a change value, it
 * forwards them all to the lock-screen composable helper.
 */
package com.beltetro.components.pin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PinLockScreenComposableLambda implements Function2 {
    public final boolean $isMpinValid$inlined;
    public final int $mpin;

    public PinLockScreenComposableLambda(int mpin, boolean isMpinValid) {
        this.$isMpinValid$inlined = isMpinValid;
        this.$mpin = mpin;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // The helper takes the flag first and the number second, the reverse of this constructor's
        // order.
        return PinLockScreenKt.lambdaPinLockScreen(this.$isMpinValid$inlined, this.$mpin, composer, intValue);
    }
}
