/*
 * Supplies content lambdas for the visitor list. invoke takes a LazyListScope and passes it, with
 * the captured registration state and action callback, to one of two list builders. Each
 * constructor fixes kind, so the untyped dependency field always holds the type the matching
 * builder casts to.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list;

import androidx.compose.foundation.lazy.LazyListScope;

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState;
import com.beltetro.shared.helpers.DateTimeHelperImpl;

import kotlin.jvm.functions.Function1;

public final class VisitorListScopeBuilder implements Function1 {
    // Selects which body invoke dispatches to
    public final int kind;
    public final VisitorRegistrationState registrationState;
    public final Function1 onAction;
    /**
     * Holds a DateTimeHelperImpl for kind 0 or a retry Function1 for kind 1.
     */
    public final Object dependency;

    public VisitorListScopeBuilder(VisitorRegistrationState registrationState, Function1 onAction, DateTimeHelperImpl dateHelper) {
        this.kind = 0;
        this.registrationState = registrationState;
        this.dependency = dateHelper;
        this.onAction = onAction;
    }

    public VisitorListScopeBuilder(VisitorRegistrationState registrationState, Function1 onAction, Function1 onRetry) {
        this.kind = 1;
        this.registrationState = registrationState;
        this.onAction = onAction;
        this.dependency = onRetry;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // The dated builder takes the helper before the action callback, while the other
                // builder takes the callback first.
                return VisitorListPagerItemKt.buildDatedVisitorList(this.registrationState, (DateTimeHelperImpl) this.dependency, this.onAction, (LazyListScope) p1);
            default:
                return VisitorListPagerItemKt.buildVisitorListWithCallbacks(this.registrationState, this.onAction, (Function1) this.dependency, (LazyListScope) p1);
        }
    }
}
