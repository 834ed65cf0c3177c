/*
 * Stores the arguments of either a styled password field or a plain field with icons, so either
 * can be rerun as a Function2 taking a Composer and an int. Three fields are typed Object and
 * shared between the two argument lists. The constructor called sets kind and decides what goes
 * into those fields, and invoke casts them back to the types that kind's callee takes. Both
 * callees get the same modifier, label, placeholder, callbacks, icons, colors, options and three
 * trailing ints.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithIconLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 from the TextStyle/Shape/PaddingValues overload, 1 from the
     * String/KeyboardActions overload. invoke relies on it to cast the Object fields correctly.
     */
    public final int kind;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final boolean enabled;
    // TextStyle for the password field, String for the plain field
    public final Object styleOrText;
    public final TextFieldColors colors;
    // Shape for the password field, String for the plain field
    public final Object shapeOrText;
    public final Function2 leadingIconContent;
    public final Function2 trailingIconContent;
    public final boolean isError;
    public final boolean readOnly;
    // PaddingValues for the password field, KeyboardActions for the plain field
    public final Object paddingOrActions;
    public final KeyboardOptions keyboardOptions;
    public final int changed;
    public final int rememberImeAction;
    public final int changed1;

    /**
     * Puts textStyle, shape and paddingValues into the Object fields, so the kind 0 casts in
     * invoke succeed for any value passed here, null included.
     */
    public TextFieldWithIconLambda(Modifier modifier, String label, String placeholder, Function1 onValueChange, boolean enabled, TextStyle textStyle, TextFieldColors colors, Shape shape, Function2 leadingIconContent, Function2 trailingIconContent, boolean isError, boolean readOnly, PaddingValues paddingValues, KeyboardOptions keyboardOptions, int changed, int rememberImeAction, int changed1) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.styleOrText = textStyle;
        this.colors = colors;
        this.shapeOrText = shape;
        this.leadingIconContent = leadingIconContent;
        this.trailingIconContent = trailingIconContent;
        this.isError = isError;
        this.readOnly = readOnly;
        this.paddingOrActions = paddingValues;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    /**
     * Besides label and placeholder, two more String parameters sit in the middle of this list, so
     * a swap among any of the four Strings compiles unnoticed. firstText, secondText and
     * keyboardActions fill the Object fields to match the kind 1 casts.
     */
    public TextFieldWithIconLambda(Modifier modifier, String label, String placeholder, boolean enabled, String firstText, boolean isError, boolean readOnly, Function2 leadingIconContent, Function2 trailingIconContent, String secondText, Function1 onValueChange, TextFieldColors colors, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int changed, int rememberImeAction, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.styleOrText = firstText;
        this.isError = isError;
        this.readOnly = readOnly;
        this.leadingIconContent = leadingIconContent;
        this.trailingIconContent = trailingIconContent;
        this.shapeOrText = secondText;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.paddingOrActions = keyboardActions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The Object fields are cast here, not in the constructors. Because only these two
        // constructors set them, each cast matches the value stored for that kind.
        switch (this.kind) {
            case 0:
                // Passes values in the order of the kind 0 constructor, with onValueChange fourth.
                return PasswordTextFieldKt.recomposeStyledPasswordTextField(this.modifier, this.label, this.placeholder, this.onValueChange, this.enabled, (TextStyle) this.styleOrText, this.colors, (Shape) this.shapeOrText, this.leadingIconContent, this.trailingIconContent, this.isError, this.readOnly, (PaddingValues) this.paddingOrActions, this.keyboardOptions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Passes values in the order of the kind 1 constructor, which puts enabled fourth
                // and onValueChange eleventh. The field order inside the class drives neither
                // call.
                return PlainTextFieldWithIconKt.invokePlainTextFieldWithIcon(this.modifier, this.label, this.placeholder, this.enabled, (String) this.styleOrText, this.isError, this.readOnly, this.leadingIconContent, this.trailingIconContent, (String) this.shapeOrText, this.onValueChange, this.colors, this.keyboardOptions, (KeyboardActions) this.paddingOrActions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
