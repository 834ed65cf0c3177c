/*
 * Pairs the screen's event callback with its NavController so a back action can reach both. Kind 0
 * calls handleBackNavigation and every other kind calls navigateBack, each receiving the same two
 * captured values.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Back navigation callbacks of the added visitors and vehicles screen, chosen by kind.
 */
public final class AddedVisitorsNavAction implements Function0 {

    public final Function1 onEvent;
    public final NavController navController;
    public final int kind;

    public AddedVisitorsNavAction(Function1 onEvent, NavController navController, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // The chosen helper's result is returned unchanged as the callback's value.
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt.handleBackNavigation(onEvent, navController);
            default: return AddedVisitorsAndVehiclesScreenKt.navigateBack(onEvent, navController);
        }
    }
}
