/*
 * A single shared click callback for visitor rows that accepts any visitor and does nothing.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.domain.model.Visitor

/**
 * Ignores the clicked visitor.
 */
internal object EmptyVisitorClickHandler : (Visitor) -> Unit {
    override fun invoke(it: Visitor) {
        // no-op
    }
}
