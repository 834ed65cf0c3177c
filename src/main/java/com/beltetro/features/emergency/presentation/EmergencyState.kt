/*
 * Screen state for the countdown, its remaining-seconds text and loading.
 */
package com.beltetro.features.emergency.presentation

data class EmergencyState(
    val isLoading: Boolean = false,
    val timeLeft: String = "3s",
    val isTimerEnabled: Boolean = false
)
