/*
 * Turns a per-item key lambda into an index lookup: invoke(index) returns key(items[index]).
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

private class VisitorDetailsKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
