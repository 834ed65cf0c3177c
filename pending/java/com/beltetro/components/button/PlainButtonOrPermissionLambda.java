/*
 * Captures the arguments for either a plain button or a permission dialog and replays the call
 * when invoked with a Composer and an Int. The two constructors reuse the same nine fields for
 * different roles, so each field's type and meaning depend on the variant. invoke casts the Object
 * fields back per variant before forwarding them with the saved ints.
 */
package com.beltetro.components.button;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.beltetro.components.dialog.PermissionDialogKt;
import com.beltetro.components.dialog.PermissionTextProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlainButtonOrPermissionLambda implements Function2 {

    // Maps to PlainButtonKt and PermissionDialogKt
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Object colors;
    public final Object shape;
    public final String text;
    public final Object style;
    public final boolean enabled;
    public final int $changed;
    public final int defaultBits;

    /**
     * Variant 0: parameter names are shifted against their types. The ButtonColors goes into
     * colors, the Shape into shape, the String into text, the TextStyle into style, the boolean
     * into enabled and the int into $changed.
     */
    public PlainButtonOrPermissionLambda(Function0 onClick, Modifier modifier, ButtonColors onClickEvent, Shape colors, String shape, TextStyle text, boolean style, int enabled, int defaultBits) {
        this.variant = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = onClickEvent;
        this.shape = colors;
        this.text = shape;
        this.style = text;
        this.enabled = style;
        this.$changed = enabled;
        this.defaultBits = defaultBits;
    }

    /**
     * Variant 1: onDismiss goes into onClick, onConfirm into colors, the Function2 into shape and
     * the PermissionTextProvider into style. The Modifier-typed argument goes into modifier and
     * the first int into $changed.
     */
    public PlainButtonOrPermissionLambda(boolean enabled, Function0 onDismiss, Function0 onConfirm, Function2 onCancel, String textToShow, PermissionTextProvider value, Modifier textStyle, int cancelDismisses, int defaultBits) {
        this.variant = 1;
        this.enabled = enabled;
        this.onClick = onDismiss;
        this.colors = onConfirm;
        this.shape = onCancel;
        this.text = textToShow;
        this.style = value;
        this.modifier = textStyle;
        this.$changed = cancelDismisses;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return PlainButtonKt.recomposePlainButton(this.onClick, this.modifier, (ButtonColors) this.colors, (Shape) this.shape, this.text, (TextStyle) this.style, this.enabled, this.$changed, this.defaultBits, composerValue, changedValue);
            default:
                // Fields are copied into locals in the dialog's parameter order before the call;
                // the casts of colors, shape and style assume this object came from the second
                // constructor.
                boolean enabled = this.enabled;
                Function0 duplicatesStrategy = this.onClick;
                Function0 onConfirm = (Function0) this.colors;
                Function2 content = (Function2) this.shape;
                String string = this.text;
                PermissionTextProvider provider = (PermissionTextProvider) this.style;
                Modifier modifierValue = this.modifier;
                int changedFlags = this.$changed;
                int defaults = this.defaultBits;
                return PermissionDialogKt.invokePermissionDialog(enabled, duplicatesStrategy, onConfirm, content, string, provider, modifierValue, changedFlags, defaults, composerValue, changedValue);
        }
    }
}
