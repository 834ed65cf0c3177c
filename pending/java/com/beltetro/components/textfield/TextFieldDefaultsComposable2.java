/*
 * Replays a captured render call when Compose invokes it with a Composer and an Integer. Kinds 0
 * and 1 call the label and hint functions of DefaultTextFieldDefaults, and any other kind calls
 * the rounded corners tab row. source and payload are typed as Object because their meaning
 * changes with kind: for the first two they hold the defaults and the text, and for the tab row
 * they hold a list and a selection callback.
 */
package com.beltetro.components.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.tab_row.RoundedCornersTabRowKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsComposable2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final Object source;
    public final Object payload;
    public final int changed1;
    public final int changed2;

    /**
     * kind comes from the last argument, so callers pass 0 for the label or 1 for the hint.
     * Passing 2 would send a DefaultTextFieldDefaults and a String into the tab row branch's List
     * and Function1 casts, which they cannot satisfy.
     */
    public TextFieldDefaultsComposable2(DefaultTextFieldDefaults defaultTextFieldDefaults, Modifier modifier, int i, String str, int i2, int i3, int i4) {
        this.kind = i4;
        this.source = defaultTextFieldDefaults;
        this.modifier = modifier;
        this.changed = i;
        this.payload = str;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    /**
     * Always sets kind 2, storing the list in source and the callback in payload to match the
     * casts in the tab row branch.
     */
    public TextFieldDefaultsComposable2(Modifier modifier, int i, List list, Function1 function1, int i2, int i3) {
        this.kind = 2;
        this.modifier = modifier;
        this.changed = i;
        this.source = list;
        this.payload = function1;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) num;
                return DefaultTextFieldDefaults.recomposeLabel((DefaultTextFieldDefaults) this.source, this.modifier, this.changed, (String) this.payload, this.changed1, this.changed2, composer2, intValue);
            case 1:
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) num;
                return DefaultTextFieldDefaults.recomposeHint((DefaultTextFieldDefaults) this.source, this.modifier, this.changed, (String) this.payload, this.changed1, this.changed2, composer3, intValue2);
            // Reached by kind 2 from the tab row constructor, and by any value other than 0 or 1
            // from the first constructor.
            default:
                Composer composer4 = (Composer) composer;
                int intValue3 = (Integer) num;
                return RoundedCornersTabRowKt.recomposeRoundedCornersTabRow(this.modifier, this.changed, (List) this.source, (Function1) this.payload, this.changed1, this.changed2, composer4, intValue3);
        }
    }
}
