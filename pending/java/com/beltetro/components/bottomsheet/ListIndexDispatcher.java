/*
 * Wraps a snapshot list and an int state as a no-argument function that passes both, unchanged and
 * in that order, to one of two FilterVisitorBottomSheetKt helpers.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class ListIndexDispatcher implements Function0 {
    public final int id;
    public final SnapshotStateList list;
    public final MutableIntState indexState;

    public ListIndexDispatcher(SnapshotStateList list, MutableIntState indexState, int id) {
        this.id = id;
        this.list = list;
        this.indexState = indexState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 picks the apply helper; every other id, not just 1, runs the clear helper.
        switch (this.id) {
            case 0:
                return FilterVisitorBottomSheetKt.applyIndexSelection(this.list, this.indexState);
            default:
                return FilterVisitorBottomSheetKt.clearIndexSelection(this.list, this.indexState);
        }
    }
}
