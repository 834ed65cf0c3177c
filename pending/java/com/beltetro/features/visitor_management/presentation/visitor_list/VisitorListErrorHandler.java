/*
 * Adapts a one-argument Throwable callback for visitor-list hide completion. invoke passes the
 * captured error state and the argument to a primary handler for kind 0, or a secondary handler
 * otherwise.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class VisitorListErrorHandler implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final MutableState errorState;

    public VisitorListErrorHandler(MutableState errorState, int kind) {
        this.kind = kind;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Throwable, and a null argument passes the cast and
                // reaches the handler.
                return VisitorListPagerItemKt$VisitorListPagerItem$4.onPrimaryHideComplete(this.errorState, (Throwable) p1);
            default:
                return VisitorListPagerItemKt$VisitorListPagerItem$4.onSecondaryHideComplete(this.errorState, (Throwable) p1);
        }
    }
}
