/*
 * Adapts a VisitorRegistrationViewModel into a plain function type, so the added visitors screen
 * can take it as its action callback.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

internal class AddedVisitorsActionHandler(
    private val viewModel: VisitorRegistrationViewModel,
) : (VisitorRegistrationScreenAction) -> Unit {
    /**
     * This adds no logic, so any handling or state change happens inside onAction.
     */
    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
