/*
 * Adapts ChangeUsernameViewModel to a (ChangeUsernameFormEvent) -> Unit function for the screen,
 * and each event goes straight to onFormEvent.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.change_username.presentation.ChangeUsernameFormEvent
import com.beltetro.features.change_username.presentation.ChangeUsernameViewModel

class ChangeUsernameFormEventHandler(
    private val viewModel: ChangeUsernameViewModel
) : Function1<ChangeUsernameFormEvent, Unit> {

    override fun invoke(event: ChangeUsernameFormEvent) {
        viewModel.onFormEvent(event)
    }
}
