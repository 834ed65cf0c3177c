/*
 * The one-off outcomes the emergency screen receives after a request.
 */
package com.beltetro.features.emergency.presentation

import com.beltetro.core.ui.UiText

sealed interface EmergencyEvent {
    data class Error(val error: UiText): EmergencyEvent
    data class Success(val message: String): EmergencyEvent
}
