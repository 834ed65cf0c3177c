/*
 * No-argument click action holding one target whose expected type depends on classId.
 */
package com.beltetro.features.home.presentation;

import android.content.Context;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class PageNavigationClickHandler implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int classId;
    public final Object target;

    public PageNavigationClickHandler(int i3, Object obj) {
        this.classId = i3;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i3 = this.classId;
        // Id 0 casts target to NavController for onResidentCareClick, and any other id casts it to
        // Context for finishActivity, so each caller must supply the matching type.
        switch (i3) {
            case 0:
                return HomeScreenKt$HomeScreen$12$1$1$2.onResidentCareClick((NavController) this.target);
            default:
                return HomeScreenKt.finishActivity((Context) this.target);
        }
    }
}
