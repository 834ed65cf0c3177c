/*
 * Binds a Function1 callback and a Vehicle into a no-argument Kotlin Function0. When invoked, it
 * calls either invokeDeleteClick or invokeEditClick with both values, chosen by caseIndex.
 */
package com.beltetro.components.list_item;

import com.beltetro.features.visitor_management.domain.model.Vehicle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero argument function
 */
@SuppressWarnings("ConstantConditions")
public final class VehicleActionLambda implements Function0 {

    public final Function1 onSelect;
    public final Vehicle vehicle;

    public final int caseIndex;

    //region Constructors

    /**
     * @param onSelect Function1
     * @param vehicle {@link Vehicle}
     * @param caseIndex selects the function to call
     */
    public VehicleActionLambda(Function1 onSelect, Vehicle vehicle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.vehicle = vehicle;
    }

    //endregion

    @Override
    public final Object invoke() {
        // Only 0 selects delete; every other value, including negatives, selects edit, and both
        // branches share the same callback and vehicle.
        return switch (this.caseIndex) {
            case 0 -> {
                yield VehicleListItemKt.invokeDeleteClick(this.onSelect, this.vehicle);
            }
            default -> {
                yield VehicleListItemKt.invokeEditClick(this.onSelect, this.vehicle);
            }
        };
    }
}
