/*
 * Acts as the content-building function for a lazy list. Given a LazyListScope, it passes the
 * captured paging items and click callback to a builder that adds entries to that scope. variant 0
 * builds the gate pass details list and any other value builds the work permit list, and the
 * builder's result is returned as is.
 */
package com.beltetro.features.gatepass.presentation.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.paging.compose.LazyPagingItems;

import com.beltetro.features.workpermit.presentation.components.WorkPermitItemListKt;

import kotlin.jvm.functions.Function1;

public final class PagingListBuilderLambda implements Function1 {
    public final LazyPagingItems items;
    public final Function1 onItemClick;
    // Selects which list this lambda builds.
    public final int variant;

    public PagingListBuilderLambda(LazyPagingItems lazyPagingItems, Function1 onItemClick, int variant) {
        this.variant = variant;
        this.items = lazyPagingItems;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope) {
        int variant = this.variant;
        LazyPagingItems lazyPagingItems = this.items;
        Function1 onItemClick = this.onItemClick;
        // Callers must pass a LazyListScope, because any other argument throws ClassCastException
        // here.
        LazyListScope lazyListScope = (LazyListScope) scope;
        switch (variant) {
            case 0:
                return GatePassDetailsListKt.buildDetailsList(lazyPagingItems, onItemClick, lazyListScope);
            default:
                return WorkPermitItemListKt.buildWorkPermitList(lazyPagingItems, onItemClick, lazyListScope);
        }
    }
}
