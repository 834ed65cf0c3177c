/*
 * Keeps the fifteen arguments of a text field with a leading icon so the field can be recomposed
 * through Function2. Nothing is chosen or converted: invoke passes the stored values in
 * constructor order to TextFieldWithLeadingIconKt.updateTextFieldWithIcon, followed by the
 * Composer and the unboxed flags.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithLeadingIconLambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * Nothing here calls this composable lambda; it is only stored and passed on.
     */
    public final Function2 leadingIcon;
    public final PaddingValues contentPadding;
    public final KeyboardOptions keyboardOptions;
    public final int changed;
    public final int rememberImeAction;
    public final int changed1;

    /**
     * Each argument is stored without checks, so null values reach the callee as they are.
     */
    public TextFieldWithLeadingIconLambda(Modifier modifier, String value, String label, Function1 onValueChange, boolean enabled, boolean readOnly, TextStyle textStyle, TextFieldColors colors, Shape shape, Function2 leadingIcon, PaddingValues contentPadding, KeyboardOptions keyboardOptions, int changed, int rememberImeAction, int changed1) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.contentPadding = contentPadding;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // flags arrives as Object and is unboxed with intValue(), so it must be a non-null
        // Integer. The Composer cast also throws if the caller passes anything else.
        return TextFieldWithLeadingIconKt.updateTextFieldWithIcon(this.modifier, this.value, this.label, this.onValueChange, this.enabled, this.readOnly, this.textStyle, this.colors, this.shape, this.leadingIcon, this.contentPadding, this.keyboardOptions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
    }
}
