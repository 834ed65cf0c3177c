/*
 * Captures a coroutine scope, a SheetState and two mutable states so that a no-argument callback
 * can close a sheet through one of two helpers: kind 0 calls closeAddVehicleSheetAnimated and any
 * other kind calls closeEditVisitorSheetAnimated.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Animated sheet closing callbacks of the added visitors and vehicles screen, chosen by kind.
 */
public final class AddedVisitorsSheetAction implements Function0 {

    /**
     * Passed to the helper with the sheet state; because invoke takes no arguments, everything the
     * helper needs has to be captured at construction.
     */
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final MutableState visitorsState;
    public final MutableState vehiclesState;
    public final int kind;

    public AddedVisitorsSheetAction(CoroutineScope scope, SheetState sheetState, MutableState visitorsState, MutableState vehiclesState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
        this.visitorsState = visitorsState;
        this.vehiclesState = vehiclesState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$3.closeAddVehicleSheetAnimated(scope, sheetState, visitorsState, vehiclesState);
            default: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$4$2.closeEditVisitorSheetAnimated(scope, sheetState, visitorsState, vehiclesState);
        }
    }
}
