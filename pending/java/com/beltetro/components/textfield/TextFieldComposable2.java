/*
 * Captures every argument of a date picker field or search text field render and replays them to
 * the matching recompose function when Compose calls it with a Composer and an Integer. Which
 * constructor runs fixes kind. The one taking onValueChange before enabled sets kind 1 and targets
 * the search field; the one taking enabled first sets kind 0 and targets the date picker. Both
 * targets receive the fields in one shared order, so only the constructors differ in parameter
 * layout.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final String helperText;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean isError;
    public final boolean required;
    public final TextFieldColors colors;
    public final KeyboardOptions keyboardOptions;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Parameters follow the search field call order, with the callback before enabled and colors
     * before keyboardOptions.
     */
    public TextFieldComposable2(Modifier modifier, String str, String str2, String str3, Function1 function1, boolean z, String str4, boolean z2, boolean z3, boolean z4, boolean z5, TextFieldColors textFieldColors, KeyboardOptions keyboardOptions, int i, int i2, int i3) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = str;
        this.label = str2;
        this.placeholder = str3;
        this.onValueChange = function1;
        this.enabled = z;
        this.helperText = str4;
        this.readOnly = z2;
        this.singleLine = z3;
        this.isError = z4;
        this.required = z5;
        this.colors = textFieldColors;
        this.keyboardOptions = keyboardOptions;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    /**
     * Here enabled precedes the callback, keyboardOptions precedes colors, and required follows
     * them. Each parameter is assigned to the field of the same meaning, so the stored fields line
     * up with the shared call order whichever constructor ran.
     */
    public TextFieldComposable2(Modifier modifier, String str, String str2, String str3, boolean z, Function1 function1, String str4, boolean z2, boolean z3, boolean z4, KeyboardOptions keyboardOptions, TextFieldColors textFieldColors, boolean z5, int i, int i2, int i3) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = str;
        this.label = str2;
        this.placeholder = str3;
        this.enabled = z;
        this.onValueChange = function1;
        this.helperText = str4;
        this.readOnly = z2;
        this.singleLine = z3;
        this.isError = z4;
        this.keyboardOptions = keyboardOptions;
        this.colors = textFieldColors;
        this.required = z5;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        int i = this.kind;
        // The Composer cast happens before the switch because both branches need it.
        Composer composer2 = (Composer) composer;
        switch (i) {
            case 0: {
                // num must be a non-null Integer, since it is unboxed to int.
                int intValue = (Integer) num;
                return DatePickerFieldKt.recomposeDatePickerField(this.modifier, this.text, this.label, this.placeholder, this.onValueChange, this.enabled, this.helperText, this.readOnly, this.singleLine, this.isError, this.required, this.colors, this.keyboardOptions, this.changed, this.changed1, this.defaultFlags, composer2, intValue);
            }
            // Any kind other than 0 reaches the search field. Only the kind 1 constructor produces
            // such a value.
            default: {
                int intValue = (Integer) num;
                return SearchTextFieldKt.recomposeSearchTextField(this.modifier, this.text, this.label, this.placeholder, this.onValueChange, this.enabled, this.helperText, this.readOnly, this.singleLine, this.isError, this.required, this.colors, this.keyboardOptions, this.changed, this.changed1, this.defaultFlags, composer2, intValue);
            }
        }
    }
}
