/*
 * Captures a Function1 callback and a MutableState. When run as a no-argument action, it hands
 * both to one of three static HomeScreenKt handlers: dismissing the promotions dialog, hiding a
 * dialog, or confirming a forms fetch.
 */
package com.beltetro.features.home.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeScreenStateAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final Function1 callback;
    public final MutableState state;

    public HomeScreenStateAction(Function1 function1, MutableState mutableState, int i3) {
        this.classId = i3;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.classId;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        // Ids 0 and 1 are matched exactly, and any other value, not just 2, runs
        // confirmFetchForms.
        switch (i3) {
            case 0:
                return HomeScreenKt.dismissPromotionsDialog(function1, mutableState);
            case 1:
                return HomeScreenKt.hideCResButtonDialog(function1, mutableState);
            default:
                return HomeScreenKt.confirmFetchForms(function1, mutableState);
        }
    }
}
