package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import com.beltetro.features.visitor_management.domain.model.Visitor

/*
 *   Maps a list index to the content type of the item at that index.
 */
private class IndexedItemContentType(
    private val contentType: (Visitor) -> Any?,
    private val items: List<Visitor>
) : (Int) -> Any? {
    /**
     * The index must be within items; a null from contentType is passed through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
