/*
 * Wraps a NavController and a fixed case index into a no-argument Kotlin function, so one class
 * can serve as several different navigation callbacks. invoke picks a helper by the index given at
 * construction and returns that helper's result unchanged.
 */
package com.beltetro.features.update_profile.presentation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class UpdateProfileNavigationAction implements Function0 {
    public final int caseIndex;
    public final NavController navController;

    public UpdateProfileNavigationAction(NavController navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        Object obj;
        // Indexes 0, 1 and 2 go to the three navigateTo helpers and 3 goes to onBackPress. Any
        // other value, negative or above 3, falls through to onBackClick, so an out-of-range index
        // still navigates back instead of throwing.
        switch (i) {
            case 0:
                obj = UpdateProfileScreenKt$UpdateProfileScreen$3.navigateToChangeUsername(this.navController);
                break;
            case 1:
                obj = UpdateProfileScreenKt$UpdateProfileScreen$3.navigateToChangeEmailAddress(this.navController);
                break;
            case 2:
                obj = UpdateProfileScreenKt$UpdateProfileScreen$3.navigateToChangePassword(this.navController);
                break;
            case 3:
                obj = UpdateProfileScreenKt.onBackPress(this.navController);
                break;
            default:
                obj = UpdateProfileScreenKt.onBackClick(this.navController);
                break;
        }
        return obj;
    }
}
