/*
 * Captures the arguments for one of two composable calls and replays them when invoked as a
 * two-argument function with a Composer and an int. The constructor that is used fixes classId: 0
 * routes to the rounded button with an image, and 1 routes to the extended FAB. The fields content
 * and label are shared slots whose runtime type depends on the target, so the constructor and the
 * casts in invoke must agree.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.beltetro.components.floating_action_button.ExtendedFabKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoundedButtonContent implements Function2 {
    /**
     * Chooses the branch in invoke. The first constructor sets it to 0 and the second to 1.
     */
    public final int classId;
    /**
     * changed and changed1 are passed through unchanged as the two ints that come before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final long color;
    // Painter for the rounded button, Function2 for the extended FAB
    public final Object content;
    public final boolean enabled;
    // String for the rounded button, Function2 for the extended FAB
    public final Object label;
    public final Function0 onClick;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the cast or unboxing throws
        // before any call. For example, the Painter constructor sets classId to 0, so content is
        // cast back to Painter here.
        switch (this.classId) {
            case 0:
                return RoundedButtonWithImageKt.recomposeRoundedButtonWithImage(this.onClick, this.modifier, this.color, (Painter) this.content, (String) this.label, this.enabled, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Argument order differs from branch 0: modifier comes before onClick, and the
                // colour comes after the two Function2 slots.
                return ExtendedFabKt.recomposeExtendedFab(this.modifier, this.onClick, (Function2) this.content, (Function2) this.label, this.color, this.enabled, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets classId to 0 and stores the Painter and String in the shared content and label slots.
     */
    public RoundedButtonContent(Function0 function0, Modifier modifier, long j, Painter painter, String str, boolean z, int i, int i2) {
        this.classId = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.content = painter;
        this.label = str;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Sets classId to 1 and stores the two Function2 values in content and label, in that order.
     */
    public RoundedButtonContent(Modifier modifier, Function0 function0, Function2 function2, Function2 function22, long j, boolean z, int i, int i2) {
        this.classId = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.content = function2;
        this.label = function22;
        this.color = j;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }
}
