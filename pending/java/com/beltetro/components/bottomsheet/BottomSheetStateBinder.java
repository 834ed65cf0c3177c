/*
 * Holds three untyped values and a kind. On invoke it casts the values to the types its branch
 * needs, then calls the helper. Kind 0 takes a coroutine scope, a sheet state and a callback, and
 * kind 1 takes three error states. Any other kind takes two filter lists around a relationship.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.beltetro.features.visitor_management.domain.model.RelationshipToResident;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Function0 that runs a bottom sheet action on three captured values, selected by kind.
public final class BottomSheetStateBinder implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter names fit kind 0 only. Every parameter is Object, so nothing is checked here,
     * and a wrong type surfaces as ClassCastException on the first invoke.
     */
    public BottomSheetStateBinder(Object scope, Object sheetState, Object callback, int kind) {
        this.kind = kind;
        this.first = scope;
        this.second = sheetState;
        this.third = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.first;
                SheetState sheetState = (SheetState) this.second;
                Function0 callback = (Function0) this.third;
                return BookingDetailBottomSheetKt$BookingDetailBottomSheet$2.hideSheetAndDismiss(scope, sheetState, callback);
            case 1:
                MutableState showBrandError = (MutableState) this.first;
                MutableState showModelError = (MutableState) this.second;
                MutableState showDropdownError = (MutableState) this.third;
                return AddVehicleBottomSheetKt.isFormValid(showBrandError, showModelError, showDropdownError);
            default:
                // In this branch first and third are both SnapshotStateList. Swapping them at
                // construction would still pass the casts but hand the lists to the helper in the
                // opposite order.
                SnapshotStateList tempRelationshipFilters = (SnapshotStateList) this.first;
                RelationshipToResident relationship = (RelationshipToResident) this.second;
                SnapshotStateList selectedFilters = (SnapshotStateList) this.third;
                return FilterVisitorBottomSheetKt.toggleRelationshipFilter(tempRelationshipFilters, relationship, selectedFilters);
        }
    }
}
