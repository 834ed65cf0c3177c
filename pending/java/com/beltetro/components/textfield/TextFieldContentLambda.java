/*
 * Captures the arguments of either a password text field or a plain text field, so either can be
 * recomposed through the same Function2. The constructor called decides which: both take the same
 * fifteen values but put KeyboardActions and KeyboardOptions in opposite places, and that order
 * alone sets kind. invoke then forwards the stored values in one fixed order, with the Composer
 * and unboxed flags, to the chosen field.
 */
package com.beltetro.components.textfield;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    /**
     * Set only by the constructors and never passed in: 0 for the password field, 1 for the plain
     * field.
     */
    public final int kind;
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final String supportingText;
    public final boolean isError;
    public final boolean readOnly;
    public final TextFieldColors colors;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final int changed;
    public final int rememberImeAction;
    public final int changed1;

    /**
     * Java picks this overload when KeyboardActions comes before KeyboardOptions. Swapping those
     * two arguments at a call site switches the field type instead of failing to compile, and
     * passing bare null for both is ambiguous and does not compile.
     */
    public TextFieldContentLambda(Modifier modifier, String value, String label, String placeholder, Function1 onValueChange, boolean enabled, String supportingText, boolean isError, boolean readOnly, TextFieldColors colors, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, int changed, int rememberImeAction, int changed1) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.isError = isError;
        this.readOnly = readOnly;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.keyboardOptions = keyboardOptions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    /**
     * Takes the same parameters as the first constructor except that KeyboardOptions precedes
     * KeyboardActions, which is how Java tells the two apart and yields kind 1.
     */
    public TextFieldContentLambda(Modifier modifier, String value, String label, String placeholder, Function1 onValueChange, boolean enabled, String supportingText, boolean isError, boolean readOnly, TextFieldColors colors, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int changed, int rememberImeAction, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.isError = isError;
        this.readOnly = readOnly;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.changed = changed;
        this.rememberImeAction = rememberImeAction;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Both branches pass keyboardActions before keyboardOptions whichever constructor stored
        // them, so only kind, not argument order, differs between the two calls.
        switch (this.kind) {
            case 0:
                return PasswordTextFieldKt.recomposePasswordTextField(this.modifier, this.value, this.label, this.placeholder, this.onValueChange, this.enabled, this.supportingText, this.isError, this.readOnly, this.colors, this.keyboardActions, this.keyboardOptions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
            // Any kind other than 0 goes to the plain field, though only 0 and 1 are ever set.
            default:
                return PlainTextFieldKt.invokePlainTextField(this.modifier, this.value, this.label, this.placeholder, this.onValueChange, this.enabled, this.supportingText, this.isError, this.readOnly, this.colors, this.keyboardActions, this.keyboardOptions, this.changed, this.rememberImeAction, this.changed1, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
