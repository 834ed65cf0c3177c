/*
 * Dispatches a Function1 call by a stored index: index 0 treats the parameter as a LazyListScope
 * for listContent, and any other index treats it as a NotificationListDetails for detailsItem.
 */
package com.beltetro.features.notification_list.presentation.components;

import androidx.compose.foundation.lazy.LazyListScope;

import com.beltetro.features.notification_list.presentation.NotificationListDetails;

import kotlin.jvm.functions.Function1;

public final class NotificationDetailsLambda implements Function1 {
    public final int index;

    public NotificationDetailsLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // No argument is stored, so the result depends only on the index and the parameter.
        switch (this.index) {
            case 0:
                return ComposableSingletons$NotificationDetailsListKt$2.listContent((LazyListScope) p0);
            default:
                return NotificationDetailsListKt.detailsItem((NotificationListDetails) p0);
        }
    }
}
