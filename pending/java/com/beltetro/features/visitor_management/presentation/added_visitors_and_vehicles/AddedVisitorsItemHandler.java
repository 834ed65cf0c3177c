/*
 * Receives an item or a failure from the added visitors and vehicles screen and forwards it,
 * together with two captured states, to one of six helpers picked by kind, returning that helper's
 * result. Kinds 0 and 1 take a Visitor, kinds 2 and 3 a Vehicle, and kind 4 and the default a
 * Throwable, so the argument's type must match the kind the instance was built with.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.domain.model.Vehicle;
import com.beltetro.features.visitor_management.domain.model.Visitor;

import kotlin.jvm.functions.Function1;

/**
 * Item and error callbacks of the added visitors and vehicles screen, chosen by kind.
 */
public final class AddedVisitorsItemHandler implements Function1 {

    public final MutableState visitorState;
    public final MutableState selectionState;
    public final int kind;

    public AddedVisitorsItemHandler(MutableState visitorState, MutableState selectionState, int kind) {
        this.kind = kind;
        this.visitorState = visitorState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object value) {
        // Example: kind 2 with a Vehicle calls selectVehicleForAdding, while kind 2 with a Visitor
        // throws ClassCastException before any helper is reached.
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$11$1$3.selectVisitorForEdit(visitorState, selectionState, (Visitor) value);
            case 1: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$11$1$3.selectVisitorForRemoval(visitorState, selectionState, (Visitor) value);
            case 2: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$11$1$3.selectVehicleForAdding(visitorState, selectionState, (Vehicle) value);
            case 3: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$11$1$3.selectVehicleForRemoval(visitorState, selectionState, (Vehicle) value);
            case 4: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$3.onSheetJobFailed(visitorState, selectionState, (Throwable) value);
            default: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$4$2.onEditSheetJobFailed(visitorState, selectionState, (Throwable) value);
        }
    }
}
