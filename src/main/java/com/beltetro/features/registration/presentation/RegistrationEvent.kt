/*
 * Registration outcomes: Success, or Error carrying a UiText message for display.
 */
package com.beltetro.features.registration.presentation

import com.beltetro.core.ui.UiText

sealed interface RegistrationEvent {
    data object Success: RegistrationEvent
    data class Error(
        val error: UiText
    ): RegistrationEvent
}
