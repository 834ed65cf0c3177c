/*
 * The two PIN setup steps, which the state stores by ordinal position.
 */
package com.beltetro.features.setup_pin.presentation

enum class SetupPinStateSteps(value: Int) {
    PIN_CODE(0),
    CONFIRM_PIN_CODE(1)
}
