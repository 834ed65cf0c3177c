/*
 * Adapts three one-argument callbacks: value-change forwarding for a password field and for a
 * leading-icon field, and an image-load success hook. invoke casts its argument to String for
 * kinds 0 and 1, or to AsyncImagePainter.State.Success otherwise.
 */
package com.beltetro.components.textfield;

import coil.compose.AsyncImagePainter;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldValueHandler implements Function1 {
    public final int kind;
    /**
     * Must be a Function1 for kinds 0 and 1 and a Function0 for other kinds; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Function callback;

    public TextFieldValueHandler(Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return PasswordTextFieldKt.invokeOnValueChange((Function1) this.callback, (String) argument);
            case 1:
                return TextFieldWithLeadingIconKt.invokeOnValueChange((Function1) this.callback, (String) argument);
            default:
                return ImageAttachmentFieldKt.onPainterSuccess((Function0) this.callback, (AsyncImagePainter.State.Success) argument);
        }
    }
}
