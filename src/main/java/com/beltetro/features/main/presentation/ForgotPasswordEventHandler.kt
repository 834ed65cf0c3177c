/*
 * Wraps ForgotPasswordViewModel as a (ForgotPasswordEvent) -> Unit function that passes each event
 * straight to onEvent.
 */
package com.beltetro.features.main.presentation

import com.beltetro.features.forgot_password.presentation.ForgotPasswordEvent
import com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel

class ForgotPasswordEventHandler(private val vm: ForgotPasswordViewModel) : (ForgotPasswordEvent) -> Unit {
    override fun invoke(event: ForgotPasswordEvent) {
        vm.onEvent(event)
    }
}
