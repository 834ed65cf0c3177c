/*
 * Captures every argument of a dropdown field render and replays them, in stored order, to
 * DropdownFieldKt.recomposeDropdownField when Compose invokes it with a Composer and an Integer.
 * There is no branching: each invocation makes the same call with the same captured values plus
 * the newly supplied composer and integer. All fields are final, so rendering with different
 * values requires a new instance.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldComposable2 implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final String label;
    public final String placeholder;
    public final String supportingText;
    public final boolean enabled;
    public final Function1 onSelect;
    public final String helperText;
    public final boolean readOnly;
    public final boolean expanded;
    public final boolean required;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldColors colors;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * The parameter order matches both the field order and the argument order of the target call.
     * The three trailing ints are changed, changed1 and defaultFlags, in that order.
     */
    public DropdownFieldComposable2(Modifier modifier, List list, String str, String str2, String str3, boolean z, Function1 function1, String str4, boolean z2, boolean z3, boolean z4, KeyboardOptions keyboardOptions, TextFieldColors textFieldColors, int i, int i2, int i3) {
        this.modifier = modifier;
        this.items = list;
        this.label = str;
        this.placeholder = str2;
        this.supportingText = str3;
        this.enabled = z;
        this.onSelect = function1;
        this.helperText = str4;
        this.readOnly = z2;
        this.expanded = z3;
        this.required = z4;
        this.keyboardOptions = keyboardOptions;
        this.colors = textFieldColors;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // num must be a non-null Integer, since assigning it to int unboxes it.
        int intValue = (Integer) num;
        // The caller's Composer and int come last, after all sixteen captured values. Reordering
        // either the fields or this argument list would shift values onto the wrong parameters of
        // the target.
        return DropdownFieldKt.recomposeDropdownField(this.modifier, this.items, this.label, this.placeholder, this.supportingText, this.enabled, this.onSelect, this.helperText, this.readOnly, this.expanded, this.required, this.keyboardOptions, this.colors, this.changed, this.changed1, this.defaultFlags, composer2, intValue);
    }
}
