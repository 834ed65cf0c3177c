/*
 * Turns VisitorRegistrationViewModel into a (VisitorRegistrationScreenAction) -> Unit function for
 * the registration screen, so each call is delivered as is to onAction.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

class VisitorRegistrationActionHandler(
    private val viewModel: VisitorRegistrationViewModel
) : Function1<VisitorRegistrationScreenAction, Unit> {

    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
