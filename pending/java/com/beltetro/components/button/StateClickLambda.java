/*
 * Pairs a click Function0 with a MutableState and, when invoked, passes both to one of the dashed
 * outline, outlined, text or vertical dashed button click handlers. The variant given at
 * construction chooses the handler.
 */
package com.beltetro.components.button;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateClickLambda implements Function0 {

    // invoke MAPS TO THESE 4 different FUNCTIONS
    public final int stateFlow;
    /**
     * The field named enabled holds the click callback, type holds the shared state and stateFlow
     * holds the variant.
     */
    public final Function0 enabled;
    public final MutableState type;

    public StateClickLambda(Function0 onClick, MutableState state, int variant) {
        this.stateFlow = variant;
        this.enabled = onClick;
        this.type = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 are explicit; any other value goes to the vertical dashed button
        // handler.
        switch (this.stateFlow) {
            case 0:
                return com.beltetro.components.button.HorizontalDashedOutlineButtonKt.handleClick(this.enabled, this.type);
            case 1:
                return HorizontalOutlinedButtonKt.onClickWithState(this.enabled, this.type);
            case 2:
                return HorizontalTextButtonKt.handleButtonClick(this.enabled, this.type);
            default:
                return com.beltetro.components.button.VerticalDashedOutlineButtonKt.onButtonClick(this.enabled, this.type);
        }
    }
}
