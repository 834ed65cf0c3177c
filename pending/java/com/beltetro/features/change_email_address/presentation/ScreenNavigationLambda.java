/*
 * Runs a back-navigation handler for one of nine screens, chosen by a fixed integer, and returns
 * the handler's result. The onEvent and onNavigate callbacks captured at construction are passed
 * to every handler. Most screens have two entries, one for the system back action and one for the
 * toolbar back button. The change-email and merge-account screens appear only with their
 * system-back handler. The gate pass details screen appears here even though the event dispatcher
 * has no entry for it.
 */
package com.beltetro.features.change_email_address.presentation;

import com.beltetro.features.gatepass.presentation.GatePassAttachmentScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassDetailsScreenKt;
import com.beltetro.features.gatepass.presentation.GatePassFormScreenKt;
import com.beltetro.features.merge_account.presentation.MergeAccountScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitSupplyMaterialFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitToolEquipmentFormScreenKt;
import com.beltetro.features.workpermit.presentation.WorkPermitWorkerFormScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenNavigationLambda implements Function0 {
    // Selects which screen's navigation handler is invoked
    public final int variant;
    public final Function1 onEvent;
    public final Function1 onNavigate;

    public ScreenNavigationLambda(Function1 onEvent, Function1 onNavigate, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Up to 6, odd variants are system back and even ones are toolbar back. Merge account at 7
        // has only a system-back entry, which shifts the pattern: from 8 on, even variants are
        // system back and odd ones are toolbar back. For example, 4 is the gate pass details
        // toolbar back, while 12 is the tool-equipment form's system back.
        switch (this.variant) {
            case 0:
                return ChangeEmailAddressScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 1:
                return GatePassAttachmentScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 2:
                return GatePassAttachmentScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 3:
                return GatePassDetailsScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 4:
                return GatePassDetailsScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 5:
                return GatePassFormScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 6:
                return GatePassFormScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 7:
                return MergeAccountScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 8:
                return WorkPermitFormScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 9:
                return WorkPermitFormScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 10:
                return WorkPermitSupplyMaterialFormScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 11:
                return WorkPermitSupplyMaterialFormScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 12:
                return WorkPermitToolEquipmentFormScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            case 13:
                return WorkPermitToolEquipmentFormScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
            case 14:
                return WorkPermitWorkerFormScreenKt.invokeBackFromSystem(this.onEvent, this.onNavigate);
            // Every value not matched above, 15 or any other, calls the worker form's toolbar-back
            // handler.
            default:
                return WorkPermitWorkerFormScreenKt.invokeBackFromToolbar(this.onEvent, this.onNavigate);
        }
    }
}
