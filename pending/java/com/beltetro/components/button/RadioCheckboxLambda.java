/*
 * Wraps a callback and a boolean into a no-argument Function0 that, when invoked, passes both to a
 * radio button, checkbox or image attachment helper chosen by variant. The first constructor
 * stores a Function1 and takes its variant from the caller. The second fixes variant 2 and stores
 * a Function0 in the same field.
 */
package com.beltetro.components.button;

import com.beltetro.components.checkbox.CheckboxWithTextFieldKt;
import com.beltetro.components.textfield.ImageAttachmentFieldKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RadioCheckboxLambda implements Function0 {

    public final int variant;
    public final Function onSelectedItem;
    public final boolean onChecked;

    /**
     * Intended for variants 0 and 1, which cast the stored callback back to Function1.
     */
    public RadioCheckboxLambda(Function1 onSelectedItem, boolean onChecked, int variant) {
        this.variant = variant;
        this.onSelectedItem = onSelectedItem;
        this.onChecked = onChecked;
    }

    public RadioCheckboxLambda(boolean onChecked, Function0 onClick) {
        this.variant = 2;
        this.onChecked = onChecked;
        this.onSelectedItem = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return RadioButtonHorizontalWithIconKt.invokeOnChangeCheck((Function1) this.onSelectedItem, this.onChecked);
            case 1:
                return CheckboxWithTextFieldKt.notifyCheckedChange((Function1) this.onSelectedItem, this.onChecked);
            // Argument order is reversed here: the boolean comes first, then the callback cast to
            // Function0.
            default:
                return ImageAttachmentFieldKt.invokeOnClickIfEnabled(this.onChecked, (Function0) this.onSelectedItem);
        }
    }
}
