/*
 * Binds two MutableState values into a no-argument function that calls either the show or the hide
 * date-picker helper with them, in field order.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateDispatcher implements Function0 {
    public final int id;
    public final MutableState booleanState;
    public final MutableState myStateName;

    public MutableStateDispatcher(MutableState booleanState, MutableState myStateName, int id) {
        this.id = id;
        this.booleanState = booleanState;
        this.myStateName = myStateName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 calls the show helper; any other id falls through to the hide helper.
        switch (this.id) {
            case 0:
                return FilterVisitorBottomSheetKt.showDatePicker(this.booleanState, this.myStateName);
            default:
                return FilterVisitorBottomSheetKt.hideDatePicker(this.booleanState, this.myStateName);
        }
    }
}
