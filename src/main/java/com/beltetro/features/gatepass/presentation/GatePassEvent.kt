/*
 * A closed set of outcomes: Error carrying a UiText message, or the singleton Success.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.core.ui.UiText

sealed interface GatePassEvent {
    data class Error(val error: UiText) : GatePassEvent
    data object Success : GatePassEvent
}
