package com.beltetro.features.main.presentation

import com.beltetro.features.change_password.presentation.ChangePasswordFormEvent
import com.beltetro.features.change_password.presentation.ChangePasswordViewModel

// Forwards form events to the view model.
internal fun ChangePasswordFormEventFunction(viewModel: ChangePasswordViewModel): (ChangePasswordFormEvent) -> Unit =
    viewModel::onFormEvent
