/*
 * Wraps a NavController and one more captured object as a no-argument click action. invoke casts
 * that object to the type the chosen handler expects and passes it along with the controller.
 */
package com.beltetro.features.home.presentation;

import androidx.navigation.NavController;

import com.beltetro.features.home.domain.model.Announcement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeNavigationAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final Object target;
    public final NavController navController;

    /**
     * Fixes classId at 2, so an instance built this way always runs the announcement-click branch.
     */
    public HomeNavigationAction(NavController navController, Announcement announcement) {
        this.classId = 2;
        this.navController = navController;
        this.target = announcement;
    }

    public HomeNavigationAction(Object obj, NavController navController, int i3) {
        this.classId = i3;
        this.target = obj;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.classId;
        // target must match the id or the cast throws ClassCastException at click time. Case 0
        // needs a Function1, case 1 a HomeState, and any other id an Announcement. The default
        // case passes navController first.
        switch (i3) {
            case 0:
                return HomeScreenKt$HomeScreen$12$1$1$2.onFetchFormsClick((Function1) this.target, this.navController);
            case 1:
                return HomeScreenKt$HomeScreen$12$1$1$2.onServicesMenuClick((HomeState) this.target, this.navController);
            default:
                return HomeScreenKt$HomeScreen$12$1$1$4$3.onAnnouncementClick(this.navController, (Announcement) this.target);
        }
    }
}
