/*
 * Holds every argument of a text-area field so the field can be run again later with a fresh
 * Composer. The constructor stores thirteen field arguments plus three ints. invoke passes all
 * sixteen in order to TextAreaFieldKt.invokeTextAreaField, followed by the Composer and the
 * unboxed int flags.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextAreaFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final String supportingText;
    public final boolean isError;
    public final boolean readOnly;
    public final float height;
    public final TextFieldColors colors;
    public final boolean singleLine;
    public final KeyboardOptions keyboardOptions;
    public final int changed;
    public final int rememberImeAction;
    /**
     * The three trailing ints are stored and forwarded as given. Nothing here reads or combines
     * them, so their meaning lives in the callee.
     */
    public final int changed1;

    /**
     * Parameter order matches the callee's. A new argument must therefore go in the same position
     * in the constructor, the fields and the invoke call.
     */
    public TextAreaFieldLambda(Modifier modifier, String value, String label, String placeholder, Function1 onValueChange, boolean enabled, String supportingText, boolean isError, boolean readOnly, float height, TextFieldColors colors, boolean singleLine, KeyboardOptions keyboardOptions, int changed, int rememberImeAction, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.isError = isError;
        this.readOnly = readOnly;
        this.height = height;
        this.colors = colors;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        return TextAreaFieldKt.invokeTextAreaField(this.modifier, this.value, this.label, this.placeholder, this.onValueChange, this.enabled, this.supportingText, this.isError, this.readOnly, this.height, this.colors, this.singleLine, this.keyboardOptions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
    }
}
