/*
 * Replays a whole list section as a two-argument Kotlin function of a Composer and an Integer of
 * flags. It holds the item list, the enabled state, a click callback and two int values that it
 * passes through unchanged. variant selects one of four list helpers: attachments, supply
 * materials, tools or equipment, or workers. invoke hands the chosen helper the same captured
 * arguments plus the Composer and flags of that call.
 */
package com.beltetro.features.gatepass.presentation.components;

import androidx.compose.runtime.Composer;

import com.beltetro.features.workpermit.presentation.components.SupplyMaterialListKt;
import com.beltetro.features.workpermit.presentation.components.ToolEquipmentListKt;
import com.beltetro.features.workpermit.presentation.components.WorkerListKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionContentLambda implements Function2 {
    public final List items;
    public final boolean enabled;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;
    // Selects which list composable this lambda recomposes.
    public final int variant;

    /**
     * This attachment form fixes variant at 0, so invoke goes to invokeGatePassAttachmentList.
     */
    public ListSectionContentLambda(List items, boolean enabled, Function1 onItemClick, int changed, int defaults) {
        this.variant = 0;
        this.items = items;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This general form takes enabled before items, the reverse of the other constructor. Because
     * one is a boolean and the other a List, swapping them fails to compile rather than mixing
     * values silently.
     */
    public ListSectionContentLambda(boolean enabled, List items, Function1 onItemClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.items = items;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        int flagsValue = ((Integer) flags).intValue();
        switch (variant) {
            case 0:
                return GatePassAttachmentListKt.invokeGatePassAttachmentList(this.items, this.enabled, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
            case 1:
                return SupplyMaterialListKt.supplyMaterialListRecompose(this.items, this.enabled, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
            case 2:
                return ToolEquipmentListKt.invokeToolEquipmentList(this.items, this.enabled, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
            // Any variant other than 0, 1 or 2 builds the worker list. The List is raw, so its
            // element types are not checked here.
            default:
                return WorkerListKt.invokeWorkerList(this.items, this.enabled, this.onItemClick, this.changed, this.defaults, (Composer) composer, flagsValue);
        }
    }
}
