/*
 * Stores the modifier, colour, shape, padding, dismiss callback, three content lambdas and two
 * ints for a dialog, and forwards them with the Composer and int from invoke. classId 0 targets
 * the one-button dialog and any other value the two-button dialog. Both targets receive the same
 * arguments in the same order, so every field has one meaning whichever branch runs.
 */
package com.beltetro.components.dialog;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonContent implements Function2 {
    public final int classId;
    public final Function2 buttonContent;
    /**
     * The colour is kept as a raw long and passed through without conversion.
     */
    public final long color;
    /**
     * changed1 and changed3 are passed as the two ints that come before the Composer.
     */
    public final int changed1;
    public final int changed3;
    public final PaddingValues contentPadding;
    public final Function2 messageContent;
    public final Function0 onDismissRequest;
    public final Shape shape;
    public final Function2 titleContent;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return DialogWithOneButtonKt.recomposeDialogWithOneButton(this.modifier, this.color, this.shape, this.contentPadding, this.onDismissRequest, this.titleContent, this.messageContent, this.buttonContent, this.changed1, this.changed3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DialogWithTwoButtonKt.recomposeDialogWithTwoButton(this.modifier, this.color, this.shape, this.contentPadding, this.onDismissRequest, this.titleContent, this.messageContent, this.buttonContent, this.changed1, this.changed3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The ninth and tenth parameters fill changed1 and changed3, and the eleventh picks the
     * dialog; for example, 0 gives the one-button dialog.
     */
    public DialogButtonContent(Modifier modifier, long j, Shape shape, PaddingValues paddingValues, Function0 function0, Function2 function2, Function2 function22, Function2 function23, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.color = j;
        this.shape = shape;
        this.contentPadding = paddingValues;
        this.onDismissRequest = function0;
        this.titleContent = function2;
        this.messageContent = function22;
        this.buttonContent = function23;
        this.changed1 = i;
        this.changed3 = i2;
    }
}
