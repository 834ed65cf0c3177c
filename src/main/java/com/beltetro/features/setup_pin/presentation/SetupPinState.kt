/*
 * UI state for two-step PIN setup; activeScreen holds a SetupPinStateSteps ordinal, starting at
 * PIN_CODE.
 */
package com.beltetro.features.setup_pin.presentation

data class SetupPinState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isCancel: Boolean = false,
    val activeScreen: Int = SetupPinStateSteps.PIN_CODE.ordinal,
    val pinCodeAttempts: Int = 0,
    val pinCode: String = "",
    val confirmPinCode: String = "",
)
