/*
 * Returns null for every visitor, whatever its fields.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.domain.model.Visitor

internal object VisitorListItemsNoKey : (Visitor) -> Any? {
    override fun invoke(it: Visitor): Any? = null
}
