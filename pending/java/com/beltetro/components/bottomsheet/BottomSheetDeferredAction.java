/*
 * Captures a source and a target for one of three bottom sheet actions and runs that action on
 * each invoke, returning the helper's result. Kind 0 hands a Context and a Booking to dialDriver.
 * Kinds 1 and 2 pass a Function1 callback together with its data.
 */
package com.beltetro.components.bottomsheet;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.rideshare.domain.model.Booking;
import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function0 that calls a bottom sheet action with the captured source and target, selected by kind.
public final class BottomSheetDeferredAction implements Function0 {
    public final Object source;
    public final int kind;
    public final Object target;

    public BottomSheetDeferredAction(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Casts happen only at invoke time. The constructor accepts a source or target of the
        // wrong type for its kind, and the mismatch fails here with ClassCastException. Any kind
        // besides 0 and 1 takes the default branch.
        switch (this.kind) {
            case 0:
                return BookingDetailBottomSheetKt$BookingDetailBottomSheet$2.dialDriver((Context) this.source, (Booking) this.target);
            case 1:
                return SendInstructionsBottomSheetKt.invokeSendInstructions((Function1) this.source, (MutableState) this.target);
            default:
                return WalkInVisitorDetailsBottomSheetKt.invokeTakeActionClick((Function1) this.source, (Visitor) this.target);
        }
    }
}
