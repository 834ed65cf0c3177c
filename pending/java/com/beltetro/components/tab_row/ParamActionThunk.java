/*
 * Packs a Function1 callback and an int index into a no-argument Function0, so a tab row, four
 * removable-item lists and a star rating bar can each hand out a per-item action. invoke picks the
 * helper by kind and passes it the callback and index unchanged. How the index is used is left to
 * those helpers.
 */
package com.beltetro.components.tab_row;

import com.beltetro.components.rating_bar.StartRatingBarKt;
import com.beltetro.features.gatepass.presentation.components.GatePassAttachmentListKt;
import com.beltetro.features.workpermit.presentation.components.SupplyMaterialListKt;
import com.beltetro.features.workpermit.presentation.components.ToolEquipmentListKt;
import com.beltetro.features.workpermit.presentation.components.WorkerListKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParamActionThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    /**
     * Arguments come as callback, index, kind, unlike the field order.
     */
    public ParamActionThunk(Function1 callback, int index, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RoundedCornersTabRowKt.invokeTabClickCallback(this.callback, this.index);
            case 1:
                return GatePassAttachmentListKt.invokeOnRemove(this.callback, this.index);
            case 2:
                return SupplyMaterialListKt.invokeRemoveCallback(this.callback, this.index);
            case 3:
                return ToolEquipmentListKt.invokeRemoveCallback(this.callback, this.index);
            case 4:
                return WorkerListKt.invokeOnRemove(this.callback, this.index);
            // Any kind outside 0 to 4 routes to the rating bar helper, so an out-of-range kind
            // calls onStarClicked rather than failing.
            default:
                return StartRatingBarKt.onStarClicked(this.callback, this.index);
        }
    }
}
