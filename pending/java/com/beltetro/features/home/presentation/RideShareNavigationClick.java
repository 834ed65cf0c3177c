/*
 * Lets one MutableState back three no-argument dialog actions, picked by classId. Each handler
 * receives only that state.
 */
package com.beltetro.features.home.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class RideShareNavigationClick implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final MutableState state;

    public RideShareNavigationClick(MutableState mutableState, int i3) {
        this.classId = i3;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.classId;
        MutableState mutableState = this.state;
        // 0 runs showConfirmationDialog and 1 runs hidePromotionsDialog. Every other id, not only
        // 2, runs dismissConfirmationDialog.
        switch (i3) {
            case 0:
                return HomeScreenKt$HomeScreen$11.showConfirmationDialog(mutableState);
            case 1:
                return HomeScreenKt.hidePromotionsDialog(mutableState);
            default:
                return HomeScreenKt.dismissConfirmationDialog(mutableState);
        }
    }
}
