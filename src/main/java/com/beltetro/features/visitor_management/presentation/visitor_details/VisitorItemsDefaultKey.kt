/*
 * Returns null as the key for every item it is passed.
 */
package com.beltetro.features.visitor_management.presentation.visitor_details

object VisitorItemsDefaultKey : (@ParameterName("item") Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
