package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import com.beltetro.features.visitor_management.domain.model.Visitor

/*
 *   Maps a list index to the key of the item at that index.
 */
private class IndexedItemKey(
    private val key: (Visitor) -> Any,
    private val items: List<Visitor>
) : (Int) -> Any {
    /**
     * The index must be within items, otherwise IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
