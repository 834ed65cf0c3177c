/*
 * Replays one of two PIN text-field composables with a stored label, modifier and change mask. The
 * two constructors differ only in parameter order, and that order selects the target. (String,
 * Modifier, int) sets kind 1 for the PIN field, and (Modifier, String, int) sets kind 0 for the
 * PIN input text field.
 */
package com.beltetro.components.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class PinFieldComposableLambda implements Function2 {
    public final int $$changed;
    public final String $label;
    public final Modifier $modifier;
    public final int kind;

    public PinFieldComposableLambda(String str, Modifier modifier, int i) {
        this.kind = 1;
        this.$label = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        // Any nonzero kind reaches the PIN field. Both targets get the modifier before the label,
        // whichever constructor built the object.
        if (i != 0) {
            Composer composer = (Composer) composerObj;
            int intValue = ((Integer) changedObj).intValue();
            return PinFieldKt.PinField$lambda$5(this.$modifier, this.$label, this.$$changed, composer, intValue);
        }
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        return PINInputTextFieldKt.PinInputTextField$lambda$8(this.$modifier, this.$label, this.$$changed, composer, intValue);
    }

    public PinFieldComposableLambda(Modifier modifier, String str, int i) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$label = str;
        this.$$changed = i;
    }
}
