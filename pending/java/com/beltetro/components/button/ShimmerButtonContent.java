/*
 * Holds the arguments for either the shimmer button or the checkbox list with shimmer. It forwards
 * them, together with the Composer and int passed to invoke, to the matching function. Unlike the
 * sibling holders, the caller passes classId directly: 0 selects the shimmer button and any other
 * value selects the list.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.beltetro.components.list_of_checkbox_with_shimmer.ListOfCheckBoxWithShimmerKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ShimmerButtonContent implements Function2 {
    public final int classId;
    // Function2 for the shimmer button, List for the checkbox list
    public final Object content;
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final boolean showShimmer;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // content is cast to Function2 in case 0 and to List otherwise, so each caller must pair
        // classId with the matching content type.
        switch (this.classId) {
            case 0:
                return ShimmerButtonKt.recomposeShimmerButton(this.modifier, this.showShimmer, (Function2) this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ListOfCheckBoxWithShimmerKt.recomposeListOfCheckBoxWithShimmer(this.modifier, this.showShimmer, (List) this.content, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The last int becomes classId. For example, passing a List with 1 routes invoke to the
     * checkbox list.
     */
    public ShimmerButtonContent(Modifier modifier, boolean z, Object obj, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.showShimmer = z;
        this.content = obj;
        this.changed = i;
        this.changed1 = i2;
    }
}
