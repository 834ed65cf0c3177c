/*
 * Adapts a VisitorRegistrationViewModel into a plain function type, so the schedule visit screen
 * can take it as its action callback.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

internal class ScheduleVisitActionHandler(
    private val viewModel: VisitorRegistrationViewModel,
) : (VisitorRegistrationScreenAction) -> Unit {
    /**
     * The action is passed through as is; the view model's onAction decides what it does.
     */
    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
