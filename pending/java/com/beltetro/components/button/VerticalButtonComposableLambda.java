/*
 * Captures the arguments for a vertical button and replays the call, with the incoming Composer
 * and Int, to either the accent vertical icon button or the vertical dashed outline button. The
 * two constructors take their arguments in different orders but fill the same typed fields. Both
 * targets receive those fields in one shared order: modifier, text, click callback, enabled flag,
 * colours, long value, content lambda, then the saved ints.
 */
package com.beltetro.components.button;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalButtonComposableLambda implements Function2 {

    // Maps to AccentButtonVerticalWithIconKt and VerticalDashedOutlineButtonKt
    public final int variant;
    public final Modifier modifier;
    /**
     * Field names do not match contents: clickEvent holds the text, clickEventModifier the click
     * Function0, type the content Function2, and colorValue the long.
     */
    public final String clickEvent;
    public final Function0 clickEventModifier;
    public final boolean enabled;
    public final ButtonColors color;
    public final long colorValue;
    public final Function2 type;
    public final int changedFlags;
    public final int feature;

    /**
     * Variant 0 form: the String parameter named onClick and the Function0 named enabled become
     * text and click callback respectively.
     */
    public VerticalButtonComposableLambda(Modifier modifier, String onClick, Function0 enabled, boolean isEnabled, ButtonColors buttonColors, long clickEvent, Function2 type, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.clickEvent = onClick;
        this.clickEventModifier = enabled;
        this.enabled = isEnabled;
        this.color = buttonColors;
        this.colorValue = clickEvent;
        this.type = type;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    /**
     * Variant 1 form: the click, enabled flag and content come before the text, colours and long.
     * It yields the same field contents as the first form apart from the variant.
     */
    public VerticalButtonComposableLambda(Modifier modifier, Function0 onClick, boolean enabled, Function2 content, String clickEvent, ButtonColors type, long colorValue, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.clickEventModifier = onClick;
        this.enabled = enabled;
        this.type = content;
        this.clickEvent = clickEvent;
        this.color = type;
        this.colorValue = colorValue;
        this.changedFlags = changed;
        this.feature = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return AccentButtonVerticalWithIconKt.recomposeAccentButtonVerticalWithIcon(this.modifier, this.clickEvent, this.clickEventModifier, this.enabled, this.color, this.colorValue, this.type, this.changedFlags, this.feature, composerValue, changedValue);
            default:
                // Locals are read in the order this constructor declared them, but the call below
                // reorders them to the shared target order, putting the text before the click
                // callback.
                Modifier modifierValue = this.modifier;
                Function0 duplicatesStrategy = this.clickEventModifier;
                boolean bool = this.enabled;
                Function2 lambda = this.type;
                String string = this.clickEvent;
                ButtonColors button = this.color;
                long colorLong = this.colorValue;
                int changedFlags = this.changedFlags;
                int feature = this.feature;
                return VerticalDashedOutlineButtonKt.recomposeVerticalDashedOutlineButton(modifierValue, string, duplicatesStrategy, bool, button, colorLong, lambda, changedFlags, feature, composerValue, changedValue);
        }
    }
}
