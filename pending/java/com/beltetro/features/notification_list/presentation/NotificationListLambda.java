/*
 * Adapts one Function1 call to one of two handlers, chosen by the index fixed at construction, and
 * passes along the stored argument and the call's parameter.
 */
package com.beltetro.features.notification_list.presentation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class NotificationListLambda implements Function1 {
    public final int index;
    public final Object argument;

    public NotificationListLambda(int i, Object obj) {
        this.index = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only 0 is matched, so any other index takes the default branch. An argument of the wrong
        // type throws ClassCastException at the cast.
        switch (this.index) {
            case 0:
                return NotificationListGraphKt$notificationListGraph$1$1.handleNavigationAction((NavHostController) this.argument, (NotificationListNavigationAction) p0);
            default:
                return NotificationListScreenKt$NotificationListScreen$4.onNotificationListChanged((Function1) this.argument, (String) p0);
        }
    }
}
