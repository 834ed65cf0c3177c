/*
 * Turns an item-to-content-type function into an index-based one by reading the item at that index
 * from the held list.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

/** @see VisitorItemsDefaultKey */
class VisitorItemsContentTypeSelector(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (@ParameterName("index") Int) -> Any? {
    /**
     * The index must lie within items, or the lookup throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
