/*
 * Adapts five screen event handlers to one single-argument Kotlin function, so a screen can pass
 * it on as its onEvent callback. The constructor captures a coroutine scope, a snackbar host state
 * and an Android context. invoke forwards all three, plus the incoming event, to the handler that
 * kind picks, and returns whatever that handler returns.
 */
package com.beltetro.features.announcement.presentation;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import com.beltetro.features.gatepass.presentation.GatePassDetailsScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassEvent;
import com.beltetro.features.gatepass.presentation.GatePassListScreenKt;
import com.beltetro.features.notification_list.presentation.NotificationListEvent;
import com.beltetro.features.notification_list.presentation.NotificationListScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitDetailsScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class EventDispatchLambda implements Function1 {
    // Selects which screen's event handler is invoked.
    public final int kind;
    public final ContextScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public EventDispatchLambda(ContextScope scope, SnackbarHostState snackbarHostState, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 routes to announcement details, 1 to gate pass details, 2 to gate pass list and 3
        // to notification list; any other value, negatives included, falls through to work permit
        // details. The cast on obj throws ClassCastException when the event type does not fit the
        // chosen handler, e.g. a NotificationListEvent sent with kind 1.
        switch (kind) {
            case 0:
                return AnnouncementDetailScreenKt.onAnnouncementDetailsEvent(scope, snackbarHostState, context, (AnnouncementDetailsEvent) obj);
            case 1:
                return GatePassDetailsScreenKt.onGatePassDetailsEvent(scope, snackbarHostState, context, (GatePassEvent) obj);
            case 2:
                return GatePassListScreenKt.onGatePassListEvent(scope, snackbarHostState, context, (GatePassEvent) obj);
            case 3:
                return NotificationListScreenKt.onNotificationListEvent(scope, snackbarHostState, context, (NotificationListEvent) obj);
            default:
                return WorkPermitDetailsScreenKt.onWorkPermitDetailsEvent(scope, snackbarHostState, context, (WorkPermitEvent) obj);
        }
    }
}
