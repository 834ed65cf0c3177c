/*
 * Replays either the shimmer container or the book-a-shuttle content with the Composer and int
 * given to invoke. The constructor that is used fixes classId at 0 or 1. primary and secondary are
 * shared slots: they hold two Function2 values in mode 0, and a NavController and a List in mode
 * 1. isShimmerMode and changed reach both targets.
 */
package com.beltetro.components.container;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.beltetro.features.rideshare.presentation.book_a_shuttle.RideShareBookAShuttleScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ShimmerOrShuttleContent implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Passed as the first argument to the shimmer container but as the third to the shuttle
     * content.
     */
    public final boolean isShimmerMode;
    public final Object primary;
    public final Object secondary;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ShimmerContainerKt.recomposeShimmerContainer(this.isShimmerMode, (Function2) this.primary, (Function2) this.secondary, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Arguments go in the order primary, secondary, flag, changed, which matches the
                // second constructor's parameter order.
                return RideShareBookAShuttleScreenKt.recomposeBookAShuttleContent((NavController) this.primary, (List) this.secondary, this.isShimmerMode, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets classId to 0, so both slots are later cast to Function2.
     */
    public ShimmerOrShuttleContent(boolean z, Function2 function2, Function2 function22, int i) {
        this.classId = 0;
        this.isShimmerMode = z;
        this.primary = function2;
        this.secondary = function22;
        this.changed = i;
    }

    /**
     * Sets classId to 1, so primary is later cast to NavController and secondary to List.
     */
    public ShimmerOrShuttleContent(NavController navController, List list, boolean z, int i) {
        this.classId = 1;
        this.primary = navController;
        this.secondary = list;
        this.isShimmerMode = z;
        this.changed = i;
    }
}
