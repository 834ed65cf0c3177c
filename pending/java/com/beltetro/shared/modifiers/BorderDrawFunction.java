/*
 * Packs a border width, a color value and a variant number into a one-argument function that takes
 * a DrawScope and draws one border with them. Each branch of invoke casts its argument to
 * DrawScope, so passing anything else raises a ClassCastException when the function is called.
 */
package com.beltetro.shared.modifiers;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class BorderDrawFunction implements Function1 {
    public final int variant;
    public final float borderWidth;
    public final long borderColor;

    /**
     * Parameter order (width, variant, color) differs from field order, so callers must pass the
     * variant as the middle argument.
     */
    public BorderDrawFunction(float f, int i, long j) {
        this.variant = i;
        this.borderWidth = f;
        this.borderColor = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // variant selects which border drawing routine this instance runs
        switch (this.variant) {
            // Variant 0 draws the bottom edge through a helper on a separate class, while variants
            // 1 to 3 draw the top, start and end edges through BordersKt.
            case 0:
                {
                    long borderColor = this.borderColor;
                    DrawScope scope = (DrawScope) obj;
                    return BordersKt$bottomBorder$1.drawBottomBorder(this.borderWidth, borderColor, scope);
                }
            case 1:
                {
                    long borderColor = this.borderColor;
                    DrawScope scope = (DrawScope) obj;
                    return BordersKt.drawTopBorder(this.borderWidth, borderColor, scope);
                }
            case 2:
                {
                    long borderColor = this.borderColor;
                    DrawScope scope = (DrawScope) obj;
                    return BordersKt.drawStartBorder(this.borderWidth, borderColor, scope);
                }
            case 3:
                {
                    long borderColor = this.borderColor;
                    DrawScope scope = (DrawScope) obj;
                    return BordersKt.drawEndBorder(this.borderWidth, borderColor, scope);
                }
            // Any variant outside 0 to 3 draws the full border, so an unexpected number yields a
            // complete outline instead of an error.
            default:
                {
                    long borderColor = this.borderColor;
                    DrawScope scope = (DrawScope) obj;
                    return BordersKt.drawBorder(this.borderWidth, borderColor, scope);
                }
        }
    }
}
