/*
 * Turns an item-to-key function into an index-to-key function by reading the item at the index
 * from the held list. The index must lie within that list.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

/** @see VisitorItemsDefaultKey */
class VisitorItemsKeySelector(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (@ParameterName("index") Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
