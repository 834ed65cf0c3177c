/*
 * Binds a shared snapshot list and one digit to a Function0, so a keypad action can add that digit
 * when invoked. One of three helpers does the adding, picked by kind.
 */
package com.beltetro.components.pin;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class PinLockScreenListLambda implements Function0 {
    public final SnapshotStateList $list$inlined;
    public final int $num$inlined;
    public final int kind;

    public PinLockScreenListLambda(SnapshotStateList snapshotStateList, int i, int kind) {
        this.kind = kind;
        this.$list$inlined = snapshotStateList;
        this.$num$inlined = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 calls addDigitSecond, 1 calls addDigitThird, and every other value calls
        // addDigit. The numbers do not follow the helper names.
        if (i != 0) {
            if (i != 1) {
                return PinLockScreenKt.addDigit(this.$list$inlined, this.$num$inlined);
            }
            return PinLockScreenKt.addDigitThird(this.$list$inlined, this.$num$inlined);
        }
        return PinLockScreenKt.addDigitSecond(this.$list$inlined, this.$num$inlined);
    }
}
