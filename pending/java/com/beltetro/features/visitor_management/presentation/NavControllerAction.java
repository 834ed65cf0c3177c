/*
 * Wraps a NavController as a no-argument callback whose kind picks one of two navigation helpers:
 * kind 0 calls navigateToWalkInVisitors, and every other kind falls through to
 * navigateToServicesMenu, with the helper's result returned as the callback's value.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/**
 * Navigation callbacks of the visitor registration main screen that only need the controller.
 */
public final class NavControllerAction implements Function0 {

    public final NavController navController;
    public final int kind;

    public NavControllerAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return VisitorRegistrationMainScreenKt$VisitorRegistrationMainScreen$10$2.navigateToWalkInVisitors(navController);

            default:
                return VisitorRegistrationMainScreenKt.navigateToServicesMenu(navController);
        }
    }
}
