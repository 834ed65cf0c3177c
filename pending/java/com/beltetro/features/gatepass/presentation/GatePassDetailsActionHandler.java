/*
 * Routes each one-argument callback of the details screen to a matching handler that receives the
 * value, chosen by an int fixed at construction. Modes 0 to 8 take a String field value, 9 takes
 * an Integer attachment index, 10 takes a GatePassAction, and any other mode takes a
 * GatePassNavigationAction. The cast in each branch must match what the caller passes.
 */
package com.beltetro.features.gatepass.presentation;

import kotlin.jvm.functions.Function1;

/** No-op handlers for the read-only details screen; mode picks which body runs. */
public final class GatePassDetailsActionHandler implements Function1 {
    /**
     * The mode is fixed for the life of the instance, so one object serves a single field or
     * action; a caller that needs another field builds a new instance with another mode.
     */
    public GatePassDetailsActionHandler(int i) {
        this.mode = i;
    }
    public final int mode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                String ignoreUnitChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreUnitChange(ignoreUnitChange);
            case 1:
                String ignoreBuildingChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreBuildingChange(ignoreBuildingChange);
            case 2:
                String ignoreMobileChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreMobileChange(ignoreMobileChange);
            case 3:
                String ignoreTypeChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreTypeChange(ignoreTypeChange);
            case 4:
                String ignoreEndDateChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreEndDateChange(ignoreEndDateChange);
            case 5:
                String ignoreStartDateChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreStartDateChange(ignoreStartDateChange);
            case 6:
                String ignoreNameChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreNameChange(ignoreNameChange);
            case 7:
                String ignorePurposeChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignorePurposeChange(ignorePurposeChange);
            case 8:
                String ignoreEmailChange = (String) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4.ignoreEmailChange(ignoreEmailChange);
            case 9:
                // Mode 9 casts to Integer without unboxing, so a null index reaches the handler as
                // null rather than failing here.
                Integer ignoreAttachmentIndex = (Integer) obj;
                return GatePassDetailsScreenKt$GatePassDetailsScreen$4$1$13.ignoreAttachmentIndex(ignoreAttachmentIndex);
            case 10:
                GatePassAction ignoreGatePassAction = (GatePassAction) obj;
                return GatePassDetailsScreenKt.ignoreGatePassAction(ignoreGatePassAction);
            // Every mode above 10, and any negative mode, lands here. A mode meant for a String
            // field that reaches this branch fails with ClassCastException only when invoked, not
            // when the instance is built.
            default:
                GatePassNavigationAction ignoreNavigationAction = (GatePassNavigationAction) obj;
                return GatePassDetailsScreenKt.ignoreNavigationAction(ignoreNavigationAction);
        }
    }
}
