/*
 * Holds the arguments of a colored label or hint render from DefaultTextFieldDefaults. When
 * Compose calls it with a Composer and an Integer, it replays them to the colored label function
 * for kind 0 or the colored hint function for any other kind. Both targets take the same nine
 * arguments in the same order, the caller's composer and integer last.
 */
package com.beltetro.components.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DefaultTextFieldDefaultsComposable2 implements Function2 {
    public final int kind;
    public final DefaultTextFieldDefaults defaults;
    public final Modifier modifier;
    public final int changed;
    public final String text;
    /**
     * A raw long passed as-is to both targets; nothing here converts or inspects it.
     */
    public final long colorValue;
    public final int changed1;
    public final int changed2;

    /**
     * kind comes from the final argument, after the three other ints, which map in order to
     * changed, changed1 and changed2.
     */
    public DefaultTextFieldDefaultsComposable2(DefaultTextFieldDefaults defaultTextFieldDefaults, Modifier modifier, int i, String str, long j, int i2, int i3, int i4) {
        this.kind = i4;
        this.defaults = defaultTextFieldDefaults;
        this.modifier = modifier;
        this.changed = i;
        this.text = str;
        this.colorValue = j;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) num;
                return DefaultTextFieldDefaults.recomposeColoredLabel(this.defaults, this.modifier, this.changed, this.text, this.colorValue, this.changed1, this.changed2, composer2, intValue);
            // Any kind other than 0 reaches the hint branch.
            default:
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) num;
                return DefaultTextFieldDefaults.recomposeColoredHint(this.defaults, this.modifier, this.changed, this.text, this.colorValue, this.changed1, this.changed2, composer3, intValue2);
        }
    }
}
