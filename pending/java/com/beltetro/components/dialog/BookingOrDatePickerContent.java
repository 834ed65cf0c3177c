/*
 * Holds a callback, one value of varying type and an int, and forwards them to one of four dialog
 * functions chosen by classId. value is cast to Booking for 0, Function1 for 1, Function0 for 2
 * and String for any other value. The classId is always supplied by the caller as the last
 * constructor argument.
 */
package com.beltetro.components.dialog;

import androidx.compose.runtime.Composer;

import com.beltetro.features.rideshare.domain.model.Booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingOrDatePickerContent implements Function2 {
    public final int classId;
    public final int changed;
    public final Function0 callback;
    /**
     * Its type depends on classId, and invoke casts it without checking, so a mismatch throws
     * ClassCastException at recomposition.
     */
    public final Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the default branch passes value before callback; the first three pass callback
        // first.
        switch (this.classId) {
            case 0:
                return BookingSuccessDialogKt.recomposeBookingSuccessDialog(this.callback, (Booking) this.value, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DatePickerModalKt.recomposeDatePickerModal(this.callback, (Function1) this.value, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ForceUpdateDialogKt.recomposeForceUpdateDialog(this.callback, (Function0) this.value, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VerticalDialogOptionKt.recomposeVerticalDialogOption((String) this.value, this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Stores the same four fields as the other constructor and differs only in taking value before
     * callback. The one a caller uses does not change behaviour.
     */
    public BookingOrDatePickerContent(Object obj, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.value = obj;
        this.callback = function0;
        this.changed = i;
    }

    public BookingOrDatePickerContent(Function0 function0, Object obj, int i, int i2) {
        this.classId = i2;
        this.callback = function0;
        this.value = obj;
        this.changed = i;
    }
}
