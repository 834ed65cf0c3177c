/*
 * Wraps a single MutableState as a no-argument dismissal callback. Kind 0 calls
 * hideAddVehicleSheet, kind 1 dismissAddVehicleSheet, and every other kind
 * dismissEditVisitorSheet; each gets the same state and its result is returned.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Sheet dismissal callbacks of the added visitors and vehicles screen, chosen by kind.
 */
public final class AddedVisitorsStateAction implements Function0 {

    public final MutableState state;
    public final int kind;

    /**
     * Since kind alone picks the helper, one state can back all three callbacks through three
     * separate instances.
     */
    public AddedVisitorsStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$3.hideAddVehicleSheet(state);
            case 1: return AddedVisitorsAndVehiclesScreenKt.dismissAddVehicleSheet(state);
            default: return AddedVisitorsAndVehiclesScreenKt.dismissEditVisitorSheet(state);
        }
    }
}
