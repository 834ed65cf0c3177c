/*
 * Wraps a NavController in a no-argument function so a navigation step can be passed around as a
 * callback; invoke hands the stored controller to one of two onNavigate helpers, chosen by the int
 * fixed at construction.
 */
package com.beltetro.features.electronic_history.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

// Shared lambda holder; switching_field selects which screen's navigation lambda runs.
public final class ElectronicHistoryNavAction implements Function0 {
    public final int switching_field;
    public final NavController navController;

    public ElectronicHistoryNavAction(NavController navController, int i) {
        this.switching_field = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return ElectronicHistoryDetailScreenKt$ElectronicHistoryDetailScreen$1$1$1.onNavigate(this.navController);
            // Any selector other than 0, including negative values, runs the
            // ElectronicHistoryScreenKt helper.
            default:
                return ElectronicHistoryScreenKt$ElectronicHistoryScreen$3$2$1$1$1$1.onNavigate(this.navController);
        }
    }
}
