/*
 * Forwards each text change, together with the captured onValueChange callback and state, to one
 * field handler picked by kind. Kind 3 goes to the selection screen's search handler. Kinds 0 to 2
 * and the default branch go to form field handlers, and the handler's result is returned.
 */
package com.beltetro.features.visitor_management.presentation.add_visitor;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Text-change callbacks for the visitor form and visitor selection screens.
 */
public final class VisitorFormTextChangeHandler implements Function1 {

    public final Function1 onValueChange;
    public final MutableState valueState;
    public final int kind;

    public VisitorFormTextChangeHandler(Function1 onValueChange, MutableState valueState, int kind) {
        this.kind = kind;
        this.onValueChange = onValueChange;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object text) {
        switch (kind) {
            case 0: return VisitorFormScreenKt$AddVisitorFormScreen$5.onFirstNameChange(onValueChange, valueState, (String) text);
            case 1: return VisitorFormScreenKt$AddVisitorFormScreen$5.onMiddleNameChange(onValueChange, valueState, (String) text);
            case 2: return VisitorFormScreenKt$AddVisitorFormScreen$5.onLastNameChange(onValueChange, valueState, (String) text);
            case 3: return VisitorSelectionScreenKt$VisitorSelectionScreen$5$1$1$1.onSearchTextChanged(onValueChange, valueState, (String) text);
            // The default branch casts valueState to MutableIntState, so an instance built with
            // kind 4 or any other unlisted value needs a state of that type, or invoking it throws
            // ClassCastException.
            default: return VisitorFormScreenKt$AddVisitorFormScreen$5.onRelationToResidentChange(onValueChange, (MutableIntState) valueState, (String) text);
        }
    }
}
