/*
 * Turns a two-argument call carrying a Composer and an Integer into a call to one of two
 * screen-root functions. The view model, event callback and two stored ints captured at
 * construction are passed along unchanged.
 */
package com.beltetro.features.gatepass.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda shared by several screens; mode picks which body runs. */
public final class GatePassAttachmentOrFormComposable implements Function2 {
    public GatePassAttachmentOrFormComposable(GatePassViewModel gatePassViewModel, Function1 function1, int i, int i2, int i3) {
        this.mode = i3;
        this.viewModel = gatePassViewModel;
        this.onEvent = function1;
        this.firstArg = i;
        this.secondArg = i2;
    }
    public final int mode;
    public final GatePassViewModel viewModel;
    public final Function1 onEvent;
    public final int firstArg;
    public final int secondArg;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 falls to the form screen root, so mode 1 and, say, mode 7 both
        // render the form; only 0 selects the attachment variant.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, because unboxing a null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return GatePassAttachmentScreenKt.replayFormScreenRoot(viewModel, onEvent, firstArg, secondArg, composer, intValue);
            default:
                Composer composer1 = (Composer) obj;
                int intValue1 = ((Integer) obj2).intValue();
                return GatePassFormScreenKt.renderGatePassFormScreenRoot(viewModel, onEvent, firstArg, secondArg, composer1, intValue1);
        }
    }
}
