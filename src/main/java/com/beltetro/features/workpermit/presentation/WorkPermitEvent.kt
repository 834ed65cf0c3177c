/*
 * Two outcomes a work permit action can signal: Success, or Error carrying a UiText message.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.core.ui.UiText

sealed interface WorkPermitEvent {
    data object Success : WorkPermitEvent
    data class Error(val error: UiText) : WorkPermitEvent
}
