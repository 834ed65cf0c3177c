/*
 * One-off outcomes of a PIN change: an error message or success.
 */
package com.beltetro.features.setup_pin.presentation

import com.beltetro.core.ui.UiText

sealed class SetupPinEvent {
    data class Error(val error: UiText) : SetupPinEvent()
    data object Success : SetupPinEvent()
}
