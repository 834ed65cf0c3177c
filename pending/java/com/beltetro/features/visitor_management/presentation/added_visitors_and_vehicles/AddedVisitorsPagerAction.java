/*
 * Gives the removal dialog two no-argument callbacks over the same captured pager state and three
 * mutable states: kind 0 calls cancelRemoval and any other kind calls confirmRemoval. Both helpers
 * receive the four values in the same order. All three states share the MutableState type, so a
 * swapped constructor argument compiles without error.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Removal dialog callbacks of the added visitors and vehicles screen, chosen by kind.
 */
public final class AddedVisitorsPagerAction implements Function0 {

    public final PagerState pagerState;
    public final MutableState visitorsState;
    public final MutableState vehiclesState;
    public final MutableState selectedTabState;
    public final int kind;

    public AddedVisitorsPagerAction(PagerState pagerState, MutableState visitorsState, MutableState vehiclesState, MutableState selectedTabState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.visitorsState = visitorsState;
        this.vehiclesState = vehiclesState;
        this.selectedTabState = selectedTabState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt.cancelRemoval(pagerState, visitorsState, vehiclesState, selectedTabState);
            default: return AddedVisitorsAndVehiclesScreenKt.confirmRemoval(pagerState, visitorsState, vehiclesState, selectedTabState);
        }
    }
}
