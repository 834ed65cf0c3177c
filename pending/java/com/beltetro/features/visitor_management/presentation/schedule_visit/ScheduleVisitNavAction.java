/*
 * Wraps a NavController as a no-argument callback that runs one of three navigation handlers
 * chosen by kind. Kind 0 selects the screen's forward handler and 1 the back handler. Every other
 * value, such as 2, falls to the close handler.
 */
package com.beltetro.features.visitor_management.presentation.schedule_visit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ScheduleVisitNavAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * The same controller goes to whichever handler kind selects.
     */
    public final NavController navController;

    public ScheduleVisitNavAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScheduleVisitScreenKt$ScheduleVisitScreen$4.handleNavigation(this.navController);
            case 1:
                return ScheduleVisitScreenKt.handleBackNavigation(this.navController);
            default:
                return ScheduleVisitScreenKt.handleCloseNavigation(this.navController);
        }
    }
}
