/*
 * Captures the arguments for an icon button and forwards them, with the incoming Composer and Int,
 * to one of two functions chosen by the variant given at construction. Every field is stored with
 * its final type, so invoke needs no casts.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.beltetro.shared.enums.ButtonArrangement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWithIconComposableLambda implements Function2 {

    // Maps to AccentButtonHorizontalWithIconKt and PrimaryButtonWithIconKt
    // Signature: (Modifier, String, Function0, Boolean, ImageVector, ButtonArrangement, Int, Int, Composer, Int)
    public final int variant;
    /**
     * Despite their names, clickEvent holds the text, enabled the click Function0, type the
     * enabled flag, alignment the icon and color the arrangement.
     */
    public final Modifier clickEventModifier;
    public final String clickEvent;
    public final Function0 enabled;
    public final boolean type;
    public final ImageVector alignment;
    public final ButtonArrangement color;
    public final int changedFlags;
    public final int feature;

    public ButtonWithIconComposableLambda(Modifier modifier, String text, Function0 onClick, boolean isEnabled, ImageVector imageVector, ButtonArrangement buttonArrangement, int changed, int defaults, int lambdaVariant) {
        this.variant = lambdaVariant;
        this.clickEventModifier = modifier;
        this.clickEvent = text;
        this.enabled = onClick;
        this.type = isEnabled;
        this.alignment = imageVector;
        this.color = buttonArrangement;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // Variant 0 selects the accent horizontal button; every other value, not only 1, selects
        // the primary icon button.
        switch (this.variant) {
            case 0:
                return AccentButtonHorizontalWithIconKt.recomposeAccentButtonHorizontalWithIcon(this.clickEventModifier, this.clickEvent, this.enabled, this.type, this.alignment, this.color, this.changedFlags, this.feature, composerValue, changedValue);
            default:
                return PrimaryButtonWithIconKt.recomposePrimaryButtonWithIcon(this.clickEventModifier, this.clickEvent, this.enabled, this.type, this.alignment, this.color, this.changedFlags, this.feature, composerValue, changedValue);
        }
    }
}
