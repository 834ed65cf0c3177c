/*
 * One-off outcomes for the unblock-PIN screen: an error message as UiText, success, or redirect to
 * login.
 */
package com.beltetro.features.unblock_pin.presentation

import com.beltetro.core.ui.UiText

sealed class UnblockPinEvent {
    data class Error(val error: UiText) : UnblockPinEvent()
    data object Success : UnblockPinEvent()
    data object RedirectToLogin : UnblockPinEvent()
}
