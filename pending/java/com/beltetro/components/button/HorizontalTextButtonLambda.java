/*
 * Captures every argument of one horizontal text button call and, when invoked with a Composer and
 * an Int, forwards them unchanged and in constructor order to that single function. It has no
 * variant or branching, so it is the one-target counterpart of the other button wrappers.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.beltetro.shared.enums.ButtonArrangement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizontalTextButtonLambda implements Function2 {

    // Maps to HorizontalTextButtonKt.invokeHorizontalTextButton
    // Signature: (Modifier, Function0, Boolean, ImageVector, String, Float, ButtonArrangement, Long, Long, Long, Long, Int, Int, Int, Composer, Int)
    public final Modifier modifier;
    public final Function0 clickEvent;
    public final boolean enabled;
    /**
     * Field names do not match their contents: this holds the icon, parameterName the text,
     * parameterType the float, and duplicatesStrategy the ButtonArrangement.
     */
    public final ImageVector signatureParameterTypes;
    public final String parameterName;
    public final float parameterType;
    public final ButtonArrangement duplicatesStrategy;
    /**
     * bool holds the container colour and string the content colour, both as longs, passed before
     * the two disabled colours.
     */
    public final long bool;
    public final long string;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    /**
     * The three saved ints are forwarded in order changed, feature, defaults, ahead of the
     * Composer and the incoming Int.
     */
    public final int changedFlags;
    public final int feature;
    public final int defaultFlags;

    public HorizontalTextButtonLambda(Modifier modifier, Function0 onClick, boolean enableCondition, ImageVector alignment, String text, float textView, ButtonArrangement textStyleOverride, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, int changed, int feature, int defaults) {
        this.modifier = modifier;
        this.clickEvent = onClick;
        this.enabled = enableCondition;
        this.signatureParameterTypes = alignment;
        this.parameterName = text;
        this.parameterType = textView;
        this.duplicatesStrategy = textStyleOverride;
        this.bool = containerColor;
        this.string = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.changedFlags = changed;
        this.feature = feature;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casting fails here if the caller passes anything other than a Composer and a non-null
        // Integer.
        Composer composerValue = (Composer) composer;
        int changedValue = ((Integer) changed).intValue();
        return HorizontalTextButtonKt.invokeHorizontalTextButton(this.modifier, this.clickEvent, this.enabled, this.signatureParameterTypes, this.parameterName, this.parameterType, this.duplicatesStrategy, this.bool, this.string, this.disabledContainerColor, this.disabledContentColor, this.changedFlags, this.feature, this.defaultFlags, composerValue, changedValue);
    }
}
