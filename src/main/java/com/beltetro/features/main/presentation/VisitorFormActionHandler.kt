/*
 * Wraps VisitorRegistrationViewModel as a (VisitorRegistrationScreenAction) -> Unit function for
 * the add-visitor form, passing every action directly to onAction without changing it.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

class VisitorFormActionHandler(
    private val viewModel: VisitorRegistrationViewModel
) : Function1<VisitorRegistrationScreenAction, Unit> {

    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
