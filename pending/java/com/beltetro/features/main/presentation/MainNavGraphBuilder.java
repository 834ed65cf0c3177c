/*
 * Adapts a navigation controller and the main activity into a one-argument Kotlin function: when
 * invoked with a NavGraphBuilder, it passes all three to MainActivity$onCreate$1$1.buildNavGraph
 * and returns that call's result.
 */
package com.beltetro.features.main.presentation;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class MainNavGraphBuilder implements Function1 {
    public final NavHostController navController;
    public final MainActivity activity;

    public MainNavGraphBuilder(NavHostController navHostController, MainActivity mainActivity) {
        this.navController = navHostController;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MainActivity activity = this.activity;
        return MainActivity$onCreate$1$1.buildNavGraph(this.navController, activity, (NavGraphBuilder) obj);
    }
}
