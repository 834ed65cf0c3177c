/*
 * User inputs from the two PIN entry screens, sent up through their onAction callbacks.
 */
package com.beltetro.features.setup_pin.presentation

sealed class SetupPinAction {
    data class OnChangePinCode(val value: String) : SetupPinAction()
    data class OnChangeConfirmPinCode(val value: String) : SetupPinAction()
    data object OnClickPreviousStep : SetupPinAction()
}
