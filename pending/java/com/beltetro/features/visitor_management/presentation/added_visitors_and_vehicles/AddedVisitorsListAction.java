/*
 * Holds one target and, on invoke, passes it as a NavController to navigateToScheduleVisit for
 * kind 0, or as a List to tabCount for any other kind, returning the result.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles;

import androidx.navigation.NavController;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the added visitors and vehicles screen that take one target, chosen by kind.
 */
public final class AddedVisitorsListAction implements Function0 {

    public final Object target;
    public final int kind;

    /**
     * kind precedes target in this constructor, the reverse of most sibling callbacks.
     */
    public AddedVisitorsListAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AddedVisitorsAndVehiclesScreenKt$AddedVisitorsAndVehiclesScreen$11.navigateToScheduleVisit((NavController) target);
            default: return AddedVisitorsAndVehiclesScreenKt.tabCount((List) target);
        }
    }
}
