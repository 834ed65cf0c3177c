/*
 * Adapts a one-argument String callback for list selections. invoke forwards the captured
 * callback, the selected-state holder and the String to a vehicle-list handler for kind 0, or to a
 * visitor-list handler otherwise.
 */
package com.beltetro.features.visitor_management.presentation.vehicle_list;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.presentation.visitor_list.VisitorListPagerItemKt;

import kotlin.jvm.functions.Function1;

public final class VehicleListSelectionAction implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final Function1 onValueChange;
    public final MutableState selectedState;

    public VehicleListSelectionAction(Function1 onValueChange, MutableState selectedState, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return VehicleListPagerItemKt.onVehicleValueChange(this.onValueChange, this.selectedState, (String) p1);
            default:
                // Every kind except 0 sends the same captured state to a handler in the
                // visitor-list code.
                return VisitorListPagerItemKt.onVisitorValueChange(this.onValueChange, this.selectedState, (String) p1);
        }
    }
}
