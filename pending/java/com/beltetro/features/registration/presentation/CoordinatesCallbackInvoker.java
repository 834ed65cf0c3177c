/*
 * Routes a single Function1 call to one of nine static screen lambdas, chosen by an integer fixed
 * at construction. Cases 0 to 7 pass the captured SnapshotStateMap and the incoming
 * LayoutCoordinates to the user-details position recorders, one per form field. Any other number
 * casts the captured object to a NavController and the argument to a RegistrationNavigationAction.
 * Whatever the chosen target returns is handed back unchanged.
 */
package com.beltetro.features.registration.presentation;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

// Shared single-argument lambda class; captured holds a position map or, for the last case, the NavController.
public final class CoordinatesCallbackInvoker implements Function1 {
    /**
     * Fixed per instance. 0 to 7 pick a field recorder, and every other value, negatives included,
     * falls through to the navigation case.
     */
    public final int caseId;
    /**
     * Its runtime type must match caseId: a SnapshotStateMap for 0 to 7 and a NavController
     * otherwise. A mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object captured;

    public CoordinatesCallbackInvoker(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                return RegistrationUserDetailsScreenKt.recordFirstNamePosition$lambda$0((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 1:
                // Case numbers do not follow the on-screen field order: 1 records confirm password
                // while 7 records password.
                return RegistrationUserDetailsScreenKt.recordConfirmPasswordPosition$lambda$7((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 2:
                return RegistrationUserDetailsScreenKt.recordMiddleNamePosition$lambda$1((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 3:
                return RegistrationUserDetailsScreenKt.recordLastNamePosition$lambda$2((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 4:
                return RegistrationUserDetailsScreenKt.recordUsernamePosition$lambda$3((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 5:
                return RegistrationUserDetailsScreenKt.recordEmailAddressPosition$lambda$4((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 6:
                return RegistrationUserDetailsScreenKt.recordMobileNumberPosition$lambda$5((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            case 7:
                return RegistrationUserDetailsScreenKt.recordPasswordPosition$lambda$6((SnapshotStateMap) this.captured, (LayoutCoordinates) p0);
            default:
                return RegistrationGraphKt$registrationGraph$1.invoke$lambda$1((NavController) this.captured, (RegistrationNavigationAction) p0);
        }
    }
}
