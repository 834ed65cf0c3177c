/*
 * Serves two one-argument callbacks for the visitor details screen. Kind 0 forwards an
 * EditVisitorRequest to a captured Function1. Any other kind casts the argument to Throwable and
 * passes it, with a captured MutableState, to a hide-completion handler.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details;

import androidx.compose.runtime.MutableState;

import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest;

import kotlin.jvm.functions.Function1;

public final class VisitorDetailsSaveAction implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final Object captured;

    public VisitorDetailsSaveAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return VisitorDetailsScreenKt$VisitorDetailsScreen$9.onEditVisitor((Function1) this.captured, (EditVisitorRequest) p1);
            default:
                // A null argument passes the Throwable cast and reaches the handler as null.
                return VisitorDetailsScreenKt$VisitorDetailsScreen$9.onHideComplete((MutableState) this.captured, (Throwable) p1);
        }
    }
}
