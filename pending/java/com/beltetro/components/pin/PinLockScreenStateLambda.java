/*
 * Binds the shared snapshot list to a Function0 that, when invoked, calls one of three
 * zero-appending helpers chosen by kind.
 */
package com.beltetro.components.pin;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class PinLockScreenStateLambda implements Function0 {
    public final SnapshotStateList $list$inlined;
    public final int kind;

    public PinLockScreenStateLambda(SnapshotStateList snapshotStateList, int i) {
        this.kind = i;
        this.$list$inlined = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 maps to appendZeroThird and 1 to appendZero, so the numbers do not follow the
        // helper names. Every other value reaches appendZeroSecond.
        if (i != 0) {
            if (i != 1) {
                return PinLockScreenKt.appendZeroSecond(this.$list$inlined);
            }
            return PinLockScreenKt.appendZero(this.$list$inlined);
        }
        return PinLockScreenKt.appendZeroThird(this.$list$inlined);
    }
}
