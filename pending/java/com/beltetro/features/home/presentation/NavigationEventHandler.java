/*
 * One-argument handler whose single captured target is either a NavController or a UriHandler, as
 * selected by classId when it is constructed.
 */
package com.beltetro.features.home.presentation;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class NavigationEventHandler implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final Object target;

    public NavigationEventHandler(int i3, Object obj) {
        this.classId = i3;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i3 = this.classId;
        // Id 0 reads the argument as a HomeEvent and routes it with the NavController. Any other
        // id reads it as a String for openUri. A mismatched target or argument throws
        // ClassCastException.
        switch (i3) {
            case 0:
                return HomeScreenKt.handleHomeEvent((NavController) this.target, (HomeEvent) obj);
            default:
                return HomeScreenKt.openUri((UriHandler) this.target, (String) obj);
        }
    }
}
