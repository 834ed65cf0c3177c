/*
 * Turns a selector, a target object and a Function1 callback into a no-argument function for the
 * emergency dialog; both branches pass the callback to the same helper class, with the target
 * treated either as an EmergencyState or as a Function0.
 */
package com.beltetro.features.emergency.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda holder; target is an EmergencyState or a Function0 depending on switching_field.
public final class EmergencyDialogAction implements Function0 {
    public final int switching_field;
    public final Object target;
    public final Function1 callback;

    public EmergencyDialogAction(int i, Object target, Function1 callback) {
        this.switching_field = i;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return EmergencyDialogScreenKt$EmergencyDialogScreen$2$1.invokeWithState((EmergencyState) this.target, this.callback);
            // Any selector besides 0 casts target to Function0, so an EmergencyState paired with
            // such a selector throws ClassCastException.
            default:
                return EmergencyDialogScreenKt$EmergencyDialogScreen$2$1.invokeWithAction((Function0) this.target, this.callback);
        }
    }
}
