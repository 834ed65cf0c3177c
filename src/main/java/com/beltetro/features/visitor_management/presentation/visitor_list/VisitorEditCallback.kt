/*
 * Wraps a nullable edit handler as a non-null callback that passes the visitor captured at
 * construction, ignoring its argument; a null handler does nothing.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.domain.model.Visitor

internal class VisitorEditCallback(
    private val onEditClick: ((Visitor) -> Unit)?,
    private val item: Visitor
) : (Visitor) -> Unit {
    override fun invoke(it: Visitor) {
        onEditClick?.invoke(item)
    }
}
