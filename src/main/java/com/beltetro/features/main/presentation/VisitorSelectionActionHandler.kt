/*
 * Adapts a VisitorRegistrationViewModel into a plain function type, so the visitor selection
 * screen can take it as its action callback.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel

internal class VisitorSelectionActionHandler(
    private val viewModel: VisitorRegistrationViewModel,
) : (VisitorRegistrationScreenAction) -> Unit {
    /**
     * Forwarding is direct, so the order of actions is the order the screen sends them.
     */
    override fun invoke(action: VisitorRegistrationScreenAction) {
        viewModel.onAction(action)
    }
}
