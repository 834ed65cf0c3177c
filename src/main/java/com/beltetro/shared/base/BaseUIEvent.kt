/*
 * Closed set of UI outcomes: success, or an error with an optional message.
 */
package com.beltetro.shared.base

sealed interface BaseUIEvent {
    data object Success : BaseUIEvent
    data class Error(val message: String?) : BaseUIEvent
}
