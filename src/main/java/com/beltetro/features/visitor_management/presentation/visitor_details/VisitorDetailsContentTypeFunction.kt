/*
 * Turns a per-item content-type lambda into an index lookup: invoke(index) passes items[index] to
 * contentType.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

private class VisitorDetailsContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
