/*
 * Presents VisitorRegistrationViewModel as a (VisitorRegistrationScreenAction) -> Unit function,
 * forwarding each action unchanged to onAction with no filtering or state of its own.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

class VisitorActionHandler(
    private val viewModel: VisitorRegistrationViewModel
) : Function1<VisitorRegistrationScreenAction, Unit> {

    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
