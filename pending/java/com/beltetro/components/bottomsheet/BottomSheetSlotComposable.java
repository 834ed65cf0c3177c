/*
 * Replays one of two bottom sheet composables with a captured Function0 and a data value whose
 * type depends on kind. The data is a Booking for kind 0 and a Function1 for any other kind.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.Composer;

import com.beltetro.features.rideshare.domain.model.Booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda recomposing a bottom sheet with the captured callback and data, selected by kind.
public final class BottomSheetSlotComposable implements Function2 {
    public final int changed;
    public final Function0 content;
    public final Object data;
    public final int kind;

    public BottomSheetSlotComposable(Function0 content, Object data, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.data = data;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches need the composer and the unboxed flags, so the casts happen once before
        // the switch. A null changed argument throws NullPointerException here, before either
        // branch runs.
        Composer composer2 = (Composer) composer;
        int localChanged = (Integer) changed;
        switch (this.kind) {
            case 0:
                return BookingDetailBottomSheetKt.BookingDetailBottomSheetEntry(this.content, (Booking) this.data, this.changed, composer2, localChanged);
            default:
                return RespondToWalkInVisitorBottomSheetKt.showRespondToWalkInVisitorBottomSheet(this.content, (Function1) this.data, this.changed, composer2, localChanged);
        }
    }
}
