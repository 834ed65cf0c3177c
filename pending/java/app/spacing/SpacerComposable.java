/*
 * Captures a spacer size and a flag int so that a horizontal or vertical spacer call can be
 * replayed as a Function2 taking a Composer and a changed mask. The kind picks the callee, and its
 * result is returned as is.
 */
package app.spacing;

import androidx.compose.runtime.Composer;

import com.beltetro.components.spacer.HorizontalSpacerKt;
import com.beltetro.components.spacer.VerticalSpacerKt;

import kotlin.jvm.functions.Function2;

public final class SpacerComposable implements Function2 {
    // 0 selects the horizontal spacer, anything else the vertical one
    public final int kind;
    /**
     * The same float goes to whichever spacer kind selects.
     */
    public final float size;
    public final int flags;

    public SpacerComposable(float size, int flags, int kind) {
        this.kind = kind;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Unboxing a null changed argument throws NullPointerException before either spacer is
        // reached.
        int changed = (Integer) changedObject;
        switch (this.kind) {
            case 0:
                return HorizontalSpacerKt.horizontalSpacerEntry(this.size, this.flags, composer, changed);
            default:
                return VerticalSpacerKt.verticalSpacerEntry(this.size, this.flags, composer, changed);
        }
    }
}
