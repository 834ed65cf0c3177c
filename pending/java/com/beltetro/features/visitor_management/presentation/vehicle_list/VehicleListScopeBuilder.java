/*
 * Supplies the content lambda for a lazy vehicle list. When called with a LazyListScope, invoke
 * forwards the captured registration state and two action callbacks to one of two list-building
 * functions, chosen by kind.
 */
package com.beltetro.features.visitor_management.presentation.vehicle_list;

import androidx.compose.foundation.lazy.LazyListScope;

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;

import kotlin.jvm.functions.Function1;

public final class VehicleListScopeBuilder implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final VisitorRegistrationState registrationState;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;

    public VehicleListScopeBuilder(VisitorRegistrationState registrationState, Function1 onFirstAction, Function1 onSecondAction, int kind) {
        this.kind = kind;
        this.registrationState = registrationState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Kind 0 builds the primary list and any other value builds the secondary one.
                // Both receive the same three captured values in the same order, with the scope
                // last.
                return VehicleListPagerItemKt.buildPrimaryVehicleList(this.registrationState, this.onFirstAction, this.onSecondAction, (LazyListScope) p1);
            default:
                return VehicleListPagerItemKt.buildSecondaryVehicleList(this.registrationState, this.onFirstAction, this.onSecondAction, (LazyListScope) p1);
        }
    }
}
