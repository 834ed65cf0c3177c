/*
 * Captures the arguments for a horizontal button with icon and colours and forwards them, with the
 * incoming Composer and Int, to either the elevated or the filled button function. The two
 * constructors differ only in where the extra boolean sits in their parameter lists. Both write
 * into the same fields, and invoke passes those fields in one fixed order to whichever target the
 * variant selects.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.beltetro.shared.enums.ButtonArrangement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ElevatedOrFilledButtonLambda implements Function2 {

    // Maps to HorizontalElevatedButtonKt and HorizontalFilledButtonKt
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds the click Function0 despite its name; bool holds the enabled flag.
     */
    public final Function0 duplicatesStrategy;
    public final boolean bool;
    public final ImageVector icon;
    public final String text;
    /**
     * Holds the float spacing argument; content holds the ButtonArrangement.
     */
    public final float signatureParameterTypes;
    public final ButtonArrangement content;
    /**
     * These four long values are stored and forwarded unchanged, in container, content, disabled
     * container, disabled content order.
     */
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    /**
     * Holds the extra boolean option, which invoke passes after the four long values in both
     * branches.
     */
    public final boolean string;
    /**
     * Three saved ints are forwarded in this order: changed, extraChanged and defaults.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    /**
     * Variant 0 form: option is the fourth parameter here, but it is stored in the same field as
     * variant 1's twelfth parameter. Callers must use this form for the elevated button and the
     * other form for the filled one.
     */
    public ElevatedOrFilledButtonLambda(Modifier modifier, Function0 onClick, boolean enabled, boolean option, ImageVector icon, String text, float spacing, ButtonArrangement arrangement, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, int changed, int extraChanged, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.duplicatesStrategy = onClick;
        this.bool = enabled;
        this.string = option;
        this.icon = icon;
        this.text = text;
        this.signatureParameterTypes = spacing;
        this.content = arrangement;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.changedFlags = changed;
        this.extraChangedFlags = extraChanged;
        this.defaultFlags = defaults;
    }

    /**
     * Variant 1 form: same values as the first constructor with option moved after the colours;
     * the stored state is identical apart from the variant.
     */
    public ElevatedOrFilledButtonLambda(Modifier modifier, Function0 onClick, boolean enabled, ImageVector icon, String text, float spacing, ButtonArrangement arrangement, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, boolean option, int changed, int extraChanged, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.duplicatesStrategy = onClick;
        this.bool = enabled;
        this.icon = icon;
        this.text = text;
        this.signatureParameterTypes = spacing;
        this.content = arrangement;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.string = option;
        this.changedFlags = changed;
        this.extraChangedFlags = extraChanged;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        // Variant 0 goes to the elevated button; any other value goes to the filled button with
        // the same argument list.
        switch (this.variant) {
            case 0:
                return HorizontalElevatedButtonKt.HorizontalElevatedButtonRecompose(this.modifier, this.duplicatesStrategy, this.bool, this.icon, this.text, this.signatureParameterTypes, this.content, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.string, this.changedFlags, this.extraChangedFlags, this.defaultFlags, composerValue, changedValue);
            default:
                return HorizontalFilledButtonKt.invokeHorizontalFilledButton(this.modifier, this.duplicatesStrategy, this.bool, this.icon, this.text, this.signatureParameterTypes, this.content, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, this.string, this.changedFlags, this.extraChangedFlags, this.defaultFlags, composerValue, changedValue);
        }
    }
}
