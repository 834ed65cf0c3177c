/*
 * Provides two no-argument actions for a bottom sheet on the visitor details screen, and each
 * constructor fixes its own kind. Kind 0 hides the sheet using a coroutine scope and a sheet
 * state. Kind 1 confirms a selection through a callback and an int state. Both kinds share the
 * visible-state holder.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class VisitorDetailsSheetAction implements Function0 {
    // Selects which body invoke dispatches to
    public final int kind;
    /**
     * Holds the SheetState for kind 0 or the MutableIntState for kind 1. invoke casts it back
     * according to kind.
     */
    public final Object sheetStateOrIndex;
    /**
     * Holds the CoroutineScope for kind 0 or the Function1 callback for kind 1.
     */
    public final Object scopeOrCallback;
    public final MutableState visibleState;

    public VisitorDetailsSheetAction(CoroutineScope scope, SheetState sheetState, MutableState visibleState) {
        this.kind = 0;
        this.scopeOrCallback = scope;
        this.sheetStateOrIndex = sheetState;
        this.visibleState = visibleState;
    }

    /**
     * The int state is stored in sheetStateOrIndex, and the confirm handler receives it as its
     * last argument.
     */
    public VisitorDetailsSheetAction(Function1 onSendMessage, MutableState visibleState, MutableIntState messageInputFocusRequester) {
        this.kind = 1;
        this.scopeOrCallback = onSendMessage;
        this.visibleState = visibleState;
        this.sheetStateOrIndex = messageInputFocusRequester;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VisitorDetailsScreenKt$VisitorDetailsScreen$9.hideSheet((CoroutineScope) this.scopeOrCallback, (SheetState) this.sheetStateOrIndex, this.visibleState);
            default:
                return VisitorDetailsScreenKt.onSelectionConfirm((Function1) this.scopeOrCallback, this.visibleState, (MutableIntState) this.sheetStateOrIndex);
        }
    }
}
