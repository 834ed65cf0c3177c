/*
 * Captures the arguments of a time picker field so it can be recomposed as a Function2 given a
 * Composer and an int. invoke forwards the twelve field arguments and three trailing ints,
 * unchanged and in constructor order, to TimePickerFieldKt.updateTimePickerField.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimePickerFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final String supportingText;
    public final boolean isError;
    public final boolean readOnly;
    public final boolean singleLine;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldColors colors;
    public final int changed;
    public final int rememberImeAction;
    public final int changed1;

    /**
     * Here enabled precedes onValueChange. Four booleans (enabled, isError, readOnly, singleLine)
     * take part, so swapping any two of them compiles without warning; keep the order in line with
     * the call in invoke.
     */
    public TimePickerFieldLambda(Modifier modifier, String value, String label, String placeholder, boolean enabled, Function1 onValueChange, String supportingText, boolean isError, boolean readOnly, boolean singleLine, KeyboardOptions keyboardOptions, TextFieldColors colors, int changed, int rememberImeAction, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.supportingText = supportingText;
        this.isError = isError;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.colors = colors;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The same stored values go out on every call, so repeated invocations differ only in the
        // composer and flags passed in.
        return TimePickerFieldKt.updateTimePickerField(this.modifier, this.value, this.label, this.placeholder, this.enabled, this.onValueChange, this.supportingText, this.isError, this.readOnly, this.singleLine, this.keyboardOptions, this.colors, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
    }
}
