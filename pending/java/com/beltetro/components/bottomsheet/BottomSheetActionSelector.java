/*
 * Wraps one of three bottom sheet helper calls as a no-argument function. The constructor fixes
 * which helper runs and its single argument, and each invoke call reruns that helper and returns
 * its result unchanged.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.domain.model.Vehicle;
import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function0;

// Function0 that dispatches to a bottom sheet helper taking the captured target, selected by kind.
public final class BottomSheetActionSelector implements Function0 {
    public final int kind;
    public final Object target;

    public BottomSheetActionSelector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls to the default branch, so kind 2 and kind 7 both reach
        // hasMissingName. The target must match the cast for its branch, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return AddVehicleBottomSheetKt.isVehicleProvided((Vehicle) this.target);
            case 1:
                return FilterVisitorBottomSheetKt.dismissDatePicker((MutableState) this.target);
            default:
                return WalkInVisitorDetailsBottomSheetKt.hasMissingName((Visitor) this.target);
        }
    }
}
