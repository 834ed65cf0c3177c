/*
 * Wraps two add-media click actions in one Function0 class. Two booleans are captured as typed
 * values and two more as Object. invoke casts the Object pair to what the chosen callee takes: a
 * Function0 and a MutableState for the button field, or two activity launchers for the horizontal
 * field.
 */
package com.beltetro.components.textfield;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AttachmentStateThunk implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final boolean allowMultiple;
    /**
     * Typed as Object because its real type depends on kind, so a wrong pairing fails only when
     * invoke runs.
     */
    public final Object primary;
    public final Object secondary;

    public AttachmentStateThunk(boolean enabled, boolean allowMultiple, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.allowMultiple = allowMultiple;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonAttachmentFieldKt.onAddImageClicked(this.enabled, this.allowMultiple, (Function0) this.primary, (MutableState) this.secondary);
            // Any nonzero kind selects the horizontal field.
            default:
                return HorizontalAttachmentFieldKt.onMediaPickRequested(this.enabled, this.allowMultiple, (ManagedActivityResultLauncher) this.primary, (ManagedActivityResultLauncher) this.secondary);
        }
    }
}
