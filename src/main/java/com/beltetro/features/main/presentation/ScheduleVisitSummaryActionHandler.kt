/*
 * Adapts a VisitorRegistrationViewModel into a plain function type, so the visit summary screen
 * can take it as its action callback.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

internal class ScheduleVisitSummaryActionHandler(
    private val viewModel: VisitorRegistrationViewModel,
) : (VisitorRegistrationScreenAction) -> Unit {
    /**
     * The handler keeps no state of its own; it only holds the view model reference.
     */
    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
