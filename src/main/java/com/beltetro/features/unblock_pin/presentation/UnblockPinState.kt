/*
 * Immutable screen state for PIN entry. timeLeft is stored as display text, starting at "2:00".
 */
package com.beltetro.features.unblock_pin.presentation

data class UnblockPinState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val pinCodeAttempts: Int = 0,
    val pinCode: String = "",
    val timeLeft: String = "2:00",
    val isResendEnabled: Boolean = false
)
