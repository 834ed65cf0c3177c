/*
 * Maps a list position to a value looked up in a LazyPagingItems source, acting as a one-argument
 * Kotlin function over an Integer index. variant 0 uses the gate pass details lookup, and any
 * other value uses the work permit lookup.
 */
package com.beltetro.features.gatepass.presentation.components;

import androidx.paging.compose.LazyPagingItems;

import com.beltetro.features.workpermit.presentation.components.WorkPermitItemListKt;

import kotlin.jvm.functions.Function1;

public final class PagingItemLookupLambda implements Function1 {
    public final LazyPagingItems items;
    // Selects which list this lambda looks up items for.
    public final int variant;

    public PagingItemLookupLambda(LazyPagingItems lazyPagingItems, int variant) {
        this.variant = variant;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object position) {
        int variant = this.variant;
        // A null or non-Integer position fails here, before either lookup runs.
        int index = ((Integer) position).intValue();
        LazyPagingItems lazyPagingItems = this.items;
        switch (variant) {
            case 0:
                return GatePassDetailsListKt.getItemKey(lazyPagingItems, index);
            default:
                return WorkPermitItemListKt.workPermitItemKey(lazyPagingItems, index);
        }
    }
}
