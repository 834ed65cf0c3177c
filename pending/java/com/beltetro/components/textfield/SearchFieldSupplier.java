/*
 * Exposes either a search field's Function1 callback or an image field's Function0 click callback
 * as a Function0, chosen by kind.
 */
package com.beltetro.components.textfield;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchFieldSupplier implements Function0 {
    public final int kind;
    /**
     * Declared as kotlin.Function so both arities fit. Kind 0 needs a Function1 and any other kind
     * a Function0, or the cast in invoke throws.
     */
    public final Function callback;

    public SearchFieldSupplier(Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchTextFieldKt$SearchTextField$2.invokeCallback((Function1) this.callback);
            default:
                return ImageAttachmentFieldKt.invokeOnClick((Function0) this.callback);
        }
    }
}
