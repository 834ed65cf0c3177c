/*
 * No-argument callback that asks the screen to remove the filter at the index captured when it was
 * created.
 */
package com.beltetro.features.visitor_management.presentation.visitor_list

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction

class RemoveFilterCallback(
    private val onAction: (VisitorRegistrationScreenAction) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onAction(VisitorRegistrationScreenAction.OnRemoveFilter(index))
    }
}
