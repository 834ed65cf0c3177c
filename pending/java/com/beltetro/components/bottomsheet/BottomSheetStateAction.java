/*
 * Binds one of three state-driven actions to its captured inputs so it can run later with no
 * arguments. Kind 0 calls the add vehicle sheet's isVehicleModified, kind 1 the filter sheet's
 * applyFilters, and kind 2 the added visitors screen's cancelRemoval. Each constructor assigns the
 * five shared fields in its own order. Invoke reads and casts them back in that order, calls the
 * helper and returns its result.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.beltetro.features.visitor_management.domain.model.Vehicle;
import com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles.AddedVisitorsAndVehiclesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Function0 that runs a state-based action of a bottom sheet or screen, selected by kind.
public final class BottomSheetStateAction implements Function0 {
    public final MutableState state;
    /**
     * Despite its name, this holds isPlateNumberInvalid for kind 0 and selectedRelationshipFilters
     * for kind 1. Only for kind 2 does it hold the onResult Function1.
     */
    public final Object callback;
    public final int kind;
    public final Object first;
    public final MutableState otherState;
    /**
     * Holds isColorInvalid for kind 0, the onFilterApplied Function1 for kind 1 and
     * selectedIndices for kind 2, which is why it is typed Object.
     */
    public final Object thirdState;

    public BottomSheetStateAction(Vehicle initialVehicle, MutableState isBrandInvalid, MutableState isModelInvalid, MutableState isColorInvalid, MutableState isPlateNumberInvalid) {
        this.kind = 0;
        this.first = initialVehicle;
        this.state = isBrandInvalid;
        this.otherState = isModelInvalid;
        this.thirdState = isColorInvalid;
        this.callback = isPlateNumberInvalid;
    }

    /**
     * Kind 1 puts the filter callback in thirdState and the relationship filter list in callback.
     * Invoke case 1 swaps them back into parameter order.
     */
    public BottomSheetStateAction(SnapshotStateList visitors, Function1 onFilterApplied, SnapshotStateList selectedRelationshipFilters, MutableState selectedExpiryDateFilter, MutableState isFilterApplied) {
        this.kind = 1;
        this.first = visitors;
        this.thirdState = onFilterApplied;
        this.callback = selectedRelationshipFilters;
        this.state = selectedExpiryDateFilter;
        this.otherState = isFilterApplied;
    }

    public BottomSheetStateAction(PagerState pagerState, MutableState showRemovalDialog, MutableState pendingRemoval,
                             Function1 onResult, MutableState selectedIndices) {
        this.kind = 2;
        this.first = pagerState;
        this.state = showRemovalDialog;
        this.otherState = pendingRemoval;
        this.callback = onResult;
        this.thirdState = selectedIndices;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddVehicleBottomSheetKt.isVehicleModified((Vehicle) this.first, this.state,
                        this.otherState, (MutableState) this.thirdState,
                        (MutableState) this.callback);
            case 1:
                return FilterVisitorBottomSheetKt.applyFilters((SnapshotStateList) this.first,
                        (Function1) this.thirdState, (SnapshotStateList) this.callback,
                        this.state, this.otherState);
            // The default branch handles kind 2 and any other unlisted value.
            default:
                return AddedVisitorsAndVehiclesScreenKt.cancelRemoval((PagerState) this.first,
                        this.state, this.otherState, (Function1) this.callback,
                        (MutableState) this.thirdState);
        }
    }
}
