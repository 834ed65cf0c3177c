/*
 * Routes text from an input's change callback into one captured MutableState. Each instance fixes
 * the state and, by kind, the handler. Every invoke casts the input to String and returns the
 * handler's result.
 */
package com.beltetro.components.bottomsheet;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Function1 that writes an entered text into the captured state through the handler selected by kind.
public final class BottomSheetTextStateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public BottomSheetTextStateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 3 cover the add vehicle fields brand, model, color and plate number. Any kind
        // above 6, or a negative one, falls to the send instructions setter.
        switch (this.kind) {
            case 0: {
                // A non-String input fails this cast with ClassCastException. A null passes the
                // cast and reaches the handler as null.
                String text = (String) input;
                return AddVehicleBottomSheetKt.onBrandChanged(this.state, text);
            }
            case 1: {
                String text = (String) input;
                return AddVehicleBottomSheetKt.onModelChanged(this.state, text);
            }
            case 2: {
                String text = (String) input;
                return AddVehicleBottomSheetKt.onColorChanged(this.state, text);
            }
            case 3: {
                String text = (String) input;
                return AddVehicleBottomSheetKt.onPlateNumberChanged(this.state, text);
            }
            // EditVisitorBottomSheet
            case 4:
                return EditVisitorBottomSheetKt.onFirstNameChange(this.state, (String) input);
            case 5:
                return EditVisitorBottomSheetKt.onMiddleNameChange(this.state, (String) input);
            case 6:
                return EditVisitorBottomSheetKt.onLastNameChange(this.state, (String) input);
            default:
                return SendInstructionsBottomSheetKt.setInstructionsText(this.state, (String) input);

        }
    }
}
