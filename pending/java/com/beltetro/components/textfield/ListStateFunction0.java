/*
 * Looks up a value in the stored list using the stored label when called with no arguments. Kind 0
 * resolves an option name for the dropdown field, and any other kind finds a matching code for the
 * horizontal selector.
 */
package com.beltetro.components.textfield;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListStateFunction0 implements Function0 {
    public final int kind;
    public final List items;
    public final String label;

    /**
     * The constructor takes kind, then the label, then the list.
     */
    public ListStateFunction0(int i, String str, List list) {
        this.kind = i;
        this.items = list;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DropdownFieldKt.findOptionName(this.label, this.items);
            default:
                return HorizontalSelectorFieldKt.findMatchingCode(this.label, this.items);
        }
    }
}
