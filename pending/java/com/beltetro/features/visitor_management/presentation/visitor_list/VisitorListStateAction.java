/*
 * Turns a MutableState into a no-argument callback for the visitor list. Kind 0 runs a primary
 * state action and every other kind runs a secondary one. Both receive the same holder.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VisitorListStateAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final MutableState stateHolder;

    public VisitorListStateAction(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VisitorListPagerItemKt.onPrimaryStateAction(this.stateHolder);
            default:
                return VisitorListPagerItemKt.onSecondaryStateAction(this.stateHolder);
        }
    }
}
