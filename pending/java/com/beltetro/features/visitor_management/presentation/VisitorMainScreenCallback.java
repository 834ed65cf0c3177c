/*
 * Adapts one-argument callbacks of the visitor registration main screen. The two captured states
 * are passed, with the incoming argument, to one of four helpers chosen by kind, and the helper's
 * result is returned.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.domain.model.Vehicle;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the visitor registration main screen, chosen by kind.
 */
public final class VisitorMainScreenCallback implements Function1 {

    public final MutableState visitorsState;
    public final MutableState selectedState;
    public final int kind;

    public VisitorMainScreenCallback(MutableState visitorsState, MutableState selectedState, int kind) {
        this.kind = kind;
        this.visitorsState = visitorsState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0, 3 and any unlisted value expect a Throwable, while kinds 1 and 2 expect a
        // Vehicle; the cast throws ClassCastException when the argument is of the other type,
        // while null passes through the cast unchanged.
        switch (kind) {
            case 0: return VisitorRegistrationMainScreenKt$VisitorRegistrationMainScreen$1$1.resetSheetStateOnError(visitorsState, selectedState, (Throwable) value);
            case 1: return VisitorRegistrationMainScreenKt$VisitorRegistrationMainScreen$11$1$3.selectVehicleAndShowSheet(visitorsState, selectedState, (Vehicle) value);
            case 2: return VisitorRegistrationMainScreenKt$VisitorRegistrationMainScreen$11$1$3.selectVehicleAndConfirmRemoval(visitorsState, selectedState, (Vehicle) value);
            default: return VisitorRegistrationMainScreenKt$VisitorRegistrationMainScreen$7.hideSheetOnError(visitorsState, selectedState, (Throwable) value);
        }
    }
}
