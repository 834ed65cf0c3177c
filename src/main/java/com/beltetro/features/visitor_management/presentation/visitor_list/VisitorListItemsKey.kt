/*
 * Turns a lazy-list index into a key by looking up the visitor and applying `key`; an out-of-range
 * index throws.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorListItemsKey(
    private val key: (Visitor) -> Any,
    private val items: List<Visitor>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index]) 
}
