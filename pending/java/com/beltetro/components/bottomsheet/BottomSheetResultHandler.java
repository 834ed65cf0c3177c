/*
 * Adapts a one-argument callback. The argument given to invoke is cast by kind, to Throwable for
 * kind 0 and to String for any other kind. It is then passed with the captured target to the
 * helper.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function1 that hands its argument to a bottom sheet handler together with the captured target, selected by kind.
public final class BottomSheetResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public BottomSheetResultHandler(int kind, Object callback) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (this.kind) {
            case 0:
                Throwable localThrowable = (Throwable) throwable;
                return BookingDetailBottomSheetKt$BookingDetailBottomSheet$2.onHideCompleted((Function0) this.target, localThrowable);
            default:
                // Despite the parameter name, this branch expects the String relationship id. A
                // non-String input throws ClassCastException.
                String localId = (String) throwable;
                return EditVisitorBottomSheetKt.onRelationshipIdChange((MutableIntState) this.target, localId);
        }
    }
}
