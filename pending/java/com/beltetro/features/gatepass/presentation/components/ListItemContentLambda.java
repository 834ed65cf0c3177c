/*
 * Captures everything needed to redraw one list row and replays it as a two-argument Kotlin
 * function of a Composer and an Integer of flags. The row kind is set by variant at construction:
 * gate pass attachment, supply material, tool or equipment, or worker. invoke casts the stored
 * item to the matching model type and then delegates to that feature's list helper. All fields are
 * final, so every call reuses the same captured arguments, and only the Composer and flags change
 * per call.
 */
package com.beltetro.features.gatepass.presentation.components;

import androidx.compose.runtime.Composer;

import com.beltetro.features.gatepass.presentation.GatePassAttachment;
import com.beltetro.features.workpermit.domain.model.SupplyMaterial;
import com.beltetro.features.workpermit.domain.model.ToolEquipment;
import com.beltetro.features.workpermit.domain.model.Worker;
import com.beltetro.features.workpermit.presentation.components.SupplyMaterialListKt;
import com.beltetro.features.workpermit.presentation.components.ToolEquipmentListKt;
import com.beltetro.features.workpermit.presentation.components.WorkerListKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda implements Function2 {
    public final Object item;
    public final int index;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    // Selects which list item composable this lambda recomposes.
    public final int variant;

    /**
     * In this general form the item's runtime type must match variant: 0 is GatePassAttachment, 1
     * is SupplyMaterial, 2 is ToolEquipment and any other value is Worker. If it does not match,
     * the cast in invoke throws ClassCastException.
     */
    public ListItemContentLambda(int index, boolean enabled, Object item, Function1 onItemClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.index = index;
        this.enabled = enabled;
        this.item = item;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This attachment form fixes variant at 0, so invoke always takes the first branch with the
     * item typed as GatePassAttachment.
     */
    public ListItemContentLambda(int index, GatePassAttachment gatePassAttachment, Function1 onItemClick, boolean enabled, int changed, int defaults) {
        this.variant = 0;
        this.index = index;
        this.item = gatePassAttachment;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        // Unboxing throws NullPointerException on null flags and ClassCastException on a
        // non-Integer value.
        int flagsValue = ((Integer) flags).intValue();
        switch (variant) {
            case 0:
                return GatePassAttachmentListKt.invokeGatePassAttachmentItem(this.index, (GatePassAttachment) this.item, this.onItemClick, this.enabled, this.changed, this.defaults, (Composer) composer, flagsValue);
            case 1:
                return SupplyMaterialListKt.supplyMaterialItemRecompose(this.index, this.enabled, (SupplyMaterial) this.item, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
            case 2:
                return ToolEquipmentListKt.invokeToolEquipmentListItem(this.index, this.enabled, (ToolEquipment) this.item, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
            // Every variant other than 0, 1 and 2 lands here, so 7, for example, is treated as a
            // worker row.
            default:
                return WorkerListKt.invokeWorkerItem(this.index, this.enabled, (Worker) this.item, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
        }
    }
}
