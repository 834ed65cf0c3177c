/*
 * Packs six small callbacks into one Function1 type; the index given at construction picks which
 * static helper receives the argument. Two are navigation transitions on
 * MainActivity$onCreate$1$1, and the rest configure pop-up or nav-options builders for the
 * change-email and merge-account graphs.
 */
package com.beltetro.features.main.presentation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class NavigationLambdaSwitch implements Function1 {
    public final int index;

    public NavigationLambdaSwitch(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 to 4 have their own cases; every other index, for example 5 or 9, reaches the
        // merge-account setPopUpToInclusive branch. The caller must pass an object of the type
        // that its index casts to.
        switch (this.index) {
            case 0:
                return MainActivity$onCreate$1$1.enterTransition((AnimatedContentTransitionScope) obj);
            case 1:
                return MainActivity$onCreate$1$1.exitTransition((AnimatedContentTransitionScope) obj);
            case 2:
                return NavigationRootKt$changeEmailAddressGraph$1.setPopUpToInclusive((PopUpToBuilder) obj);
            case 3:
                return NavigationRootKt$changeEmailAddressGraph$1.navigateToMergeAccountOptions((NavOptionsBuilder) obj);
            case 4:
                return NavigationRootKt$mergeAccountGraph$1.navigateToMergeAccountOptions((NavOptionsBuilder) obj);
            default:
                return NavigationRootKt$mergeAccountGraph$1.setPopUpToInclusive((PopUpToBuilder) obj);
        }
    }
}
