/*
 * Builds a key from both the index and its item, so keys may depend on position.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

internal class VisitorListItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i]) 
}
