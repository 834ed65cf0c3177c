/*
 * Adapts a one-argument callback that takes a kotlin Pair for the walk-in visitors screen. invoke
 * casts its argument to Pair and passes it, after the coroutine scope and the five captured
 * states, to one selection handler. This class has no kind and only one body.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class WalkInVisitorPairHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState stateHolder;
    public final MutableIntState intState;
    public final SheetState sheetState;
    public final MutableState stateOne;
    public final MutableState stateTwo;

    public WalkInVisitorPairHandler(CoroutineScope scope, SheetState sheetState, MutableState stateHolder, MutableState stateOne, MutableIntState intState, MutableState stateTwo) {
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.intState = intState;
        this.sheetState = sheetState;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke(Object p1) {
        // The constructor takes the sheet state second, but here it is passed fourth, after
        // stateHolder and intState. The Pair comes last.
        return WalkInVisitorsScreenKt$WalkInVisitorsScreen$5.onPairSelected(this.scope, this.stateHolder, this.intState, this.sheetState, this.stateOne, this.stateTwo, (Pair) p1);
    }
}
