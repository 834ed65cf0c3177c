/*
 * Routes a composition request to one of eight visitor management screen functions. The
 * screenIndex set at construction picks the screen. Every branch receives the same captured
 * NavController, registration state, state flow, event callback and changedFlags, plus the
 * Composer and the int flag given to invoke. The router keeps no state beyond these final fields,
 * so one instance always calls the same screen function with the same captured inputs.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.visitor_management.presentation.add_visitor.VisitorFormScreenKt;
import com.beltetro.features.visitor_management.presentation.add_visitor.VisitorSelectionScreenKt;
import com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles.AddedVisitorsAndVehiclesScreenKt;
import com.beltetro.features.visitor_management.presentation.schedule_visit.ScheduleVisitScreenKt;
import com.beltetro.features.visitor_management.presentation.share_qr.VisitorShareQRDetailsScreenKt;
import com.beltetro.features.visitor_management.presentation.visit_summary.ScheduleVisitSummaryScreenKt;
import com.beltetro.features.visitor_management.presentation.walk_in_visitor.WalkInVisitorsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Recomposes one of the visitor management screens, chosen by the screen index.
 */
public final class VisitorScreenContentRouter implements Function2 {

    public final NavController navController;
    public final VisitorRegistrationState registrationState;
    public final Flow stateFlow;
    public final Function1 onEvent;
    /**
     * Passed as its own int argument, separate from the changed value given to invoke; the two are
     * never combined here.
     */
    public final int changedFlags;
    /**
     * Indexes 0 to 6 map to specific screens; any other value, including a negative one, falls to
     * the walk-in visitors screen.
     */
    public final int screenIndex;

    public VisitorScreenContentRouter(
            NavController navController,
            VisitorRegistrationState registrationState,
            Flow stateFlow,
            Function1 onEvent,
            int changedFlags,
            int screenIndex) {
        this.navController = navController;
        this.registrationState = registrationState;
        this.stateFlow = stateFlow;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Example: screenIndex 4 calls scheduleVisitScreenRecompose, while screenIndex 8 or -1
        // reaches the default branch and calls renderScreen.
        switch (screenIndex) {
            case 0:
                return VisitorRegistrationMainScreenKt.recomposeVisitorRegistrationMainScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return VisitorFormScreenKt.recomposeAddVisitorFormScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return VisitorSelectionScreenKt.recomposeScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return AddedVisitorsAndVehiclesScreenKt.showAddedVisitorsScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ScheduleVisitScreenKt.scheduleVisitScreenRecompose(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return VisitorShareQRDetailsScreenKt.restartVisitorShareQRDetailsScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ScheduleVisitSummaryScreenKt.invokeScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return WalkInVisitorsScreenKt.renderScreen(navController, registrationState, stateFlow, onEvent, changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
