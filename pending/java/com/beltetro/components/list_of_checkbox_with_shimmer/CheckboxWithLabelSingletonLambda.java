/*
 * Puts two zero-argument callbacks behind one Function0 type and picks between them by the kind
 * fixed at construction.
 */
package com.beltetro.components.list_of_checkbox_with_shimmer;

import kotlin.jvm.functions.Function0;

public final class CheckboxWithLabelSingletonLambda implements Function0 {
    public final int kind;

    public CheckboxWithLabelSingletonLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Any nonzero kind selects the second singleton, not only 1; only 0 reaches the first.
        if (i != 0) {
            return ComposableSingletons$CheckboxWithLabelAndIconListItemKt$2.invokeCallback();
        }
        return ComposableSingletons$CheckboxWithLabelAndIconListItemKt$1.invokeCallback();
    }
}
