/*
 * Reads the item at the index, which throws when it is out of range, then returns null.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

internal class VisitorListItemsIndexedNoContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
