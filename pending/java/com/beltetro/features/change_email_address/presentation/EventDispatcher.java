/*
 * Routes an incoming screen event to one of nine onEventReceived handlers chosen by a fixed
 * integer. Each instance captures a keyboard controller, a coroutine scope, an onEvent callback, a
 * snackbar host state and an Android context when it is constructed. Each invoke passes all five,
 * plus the event cast to that screen's event type, and returns whatever the handler returns.
 * Because the fields are final, one instance always targets the same screen with the same captured
 * objects.
 */
package com.beltetro.features.change_email_address.presentation;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.beltetro.features.gatepass.presentation.GatePassAttachmentScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassEvent;
import com.beltetro.features.gatepass.presentation.GatePassFormScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountEvent;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;
import com.beltetro.features.unblock_pin.presentation.UnblockPinEvent;
import com.beltetro.features.unblock_pin.presentation.UnblockPinScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitEvent;
import com.beltetro.features.workpermit.presentation.WorkPermitFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitSupplyMaterialFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitToolEquipmentFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitWorkerFormScreenKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

public final class EventDispatcher implements Function1 {
    // Selects which screen receives the event
    public final int variant;
    /**
     * These five values go unchanged to whichever handler the variant picks. So every event sent
     * through one instance sees the same keyboard controller, scope, callback, snackbar host and
     * context.
     */
    public final SoftwareKeyboardController keyboardController;
    public final ContextScope scope;
    public final Function1 onEvent;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    /**
     * Nothing is checked here: any int is accepted as the variant, and a null argument is simply
     * stored until invoke forwards it.
     */
    public EventDispatcher(SoftwareKeyboardController keyboardController, ContextScope scope, Function1 onEvent, SnackbarHostState snackbarHostState, Context context, int variant) {
        this.variant = variant;
        this.keyboardController = keyboardController;
        this.scope = scope;
        this.onEvent = onEvent;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.variant) {
            case 0:
                // The cast is only checked at runtime, so an event of another class throws
                // ClassCastException before the handler runs.
                return ChangeEmailAddressScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (ChangeEmailAddressEvent) event);
            case 1:
                // Variants 1 and 2 both expect GatePassEvent, and 5 through 7 plus the default all
                // expect WorkPermitEvent. The event's class therefore never decides the target;
                // only the variant does.
                return GatePassAttachmentScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (GatePassEvent) event);
            case 2:
                return GatePassFormScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (GatePassEvent) event);
            case 3:
                return MergeAccountScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (MergeAccountEvent) event);
            case 4:
                return UnblockPinScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (UnblockPinEvent) event);
            case 5:
                return WorkPermitFormScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (WorkPermitEvent) event);
            case 6:
                return WorkPermitSupplyMaterialFormScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (WorkPermitEvent) event);
            case 7:
                return WorkPermitToolEquipmentFormScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (WorkPermitEvent) event);
            // Any value outside 0 to 7, such as 8 or -1, lands here and goes to the worker form
            // handler.
            default:
                return WorkPermitWorkerFormScreenKt.onEventReceived(this.keyboardController, this.scope, this.onEvent, this.snackbarHostState, this.context, (WorkPermitEvent) event);
        }
    }
}
