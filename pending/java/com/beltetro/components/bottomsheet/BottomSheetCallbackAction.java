/*
 * Holds one callback and a branch number. On invoke it passes the callback to one of seven close
 * or dismiss helpers and returns whatever that helper returns.
 */
package com.beltetro.components.bottomsheet;

import kotlin.jvm.functions.Function0;

// Function0 that passes the captured callback to a bottom sheet close handler, selected by kind.
public final class BottomSheetCallbackAction implements Function0 {
    public final Function0 callback;
    public final int kind;

    /**
     * Here the branch number is the second argument, so new BottomSheetCallbackAction(onClose, 3)
     * routes to the filter sheet's invokeCloseClick.
     */
    public BottomSheetCallbackAction(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 are listed. Any other value, 6 or any larger or negative number, reaches
        // the walk-in visitor details close handler.
        switch (this.kind) {
            case 0:
                return AddVehicleBottomSheetKt.onCloseClicked(this.callback);
            case 1:
                return BottomSheetKt.invokeDismiss(this.callback);
            case 2:
                return EditVisitorBottomSheetKt.onCloseClicked(this.callback);
            case 3:
                return FilterVisitorBottomSheetKt.invokeCloseClick(this.callback);
            case 4:
                return RespondToWalkInVisitorBottomSheetKt.onCloseClick(this.callback);
            case 5:
                return SendInstructionsBottomSheetKt.invokeCloseClick(this.callback);
            default:
                return WalkInVisitorDetailsBottomSheetKt.invokeCloseClick(this.callback);

        }
    }
}
