/*
 * Turns a lazy-list index into a content type by looking up the visitor and applying
 * `contentType`; an out-of-range index throws.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorListEditItemsContentType(
    private val contentType: (Visitor) -> Any?,
    private val items: List<Visitor>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index]) 
}
