/*
 * Inputs the unblock-PIN screen handles: requesting a code, editing the PIN, or resending it.
 */
package com.beltetro.features.unblock_pin.presentation

sealed class UnblockPinAction {
    data object OnRequestPinCode: UnblockPinAction()

    data class OnChangePin(val value: String): UnblockPinAction()

    data object OnClickResendCode: UnblockPinAction()
}
