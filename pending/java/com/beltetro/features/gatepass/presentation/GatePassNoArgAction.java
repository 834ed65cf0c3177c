/*
 * Wraps a stored one-argument callback as a no-argument action, so button and back-press handlers
 * can emit an event through that callback without knowing its argument. The mode chosen at
 * construction picks which event is emitted, across the attachment form, gate pass form and list
 * screens.
 */
package com.beltetro.features.gatepass.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** No-argument action shared by several screens; mode picks which body runs. */
public final class GatePassNoArgAction implements Function0 {
    public GatePassNoArgAction(Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }
    public final int mode;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return GatePassAttachmentScreenKt$GatePassAttachmentFormScreen$4.emitAddAttachment(callback);
            case 1:
                return GatePassFormScreenKt$GatePassFormScreen$4.onNavigateToAttachmentForm(callback);
            case 2:
                return GatePassFormScreenKt$GatePassFormScreen$4.onSubmitForm(callback);
            case 3:
                return GatePassListScreenKt$GatePassListScreen$4.navigateToGatePassForm(callback);
            case 4:
                return GatePassListScreenKt.onBackButtonClicked(callback);
            // Mode 5, and any other unmatched value, falls here and runs the top bar back handler.
            default:
                return GatePassListScreenKt.onTopBarBackClicked(callback);
        }
    }
}
