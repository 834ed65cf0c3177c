/*
 * Sealed set of add-unit requests; each carries only the data its request needs.
 */
package com.beltetro.features.add_unit.presentation

sealed class AddUnitAction {
    data class AddUnit(val customerAccount: String) : AddUnitAction()

    data class ResendVerificationCode(val customerAccount: String) : AddUnitAction()

    /**
     * Pairs the entered code with its customer account.
     */
    data class VerifyAddUnit(val code: String, val customerAccount: String) : AddUnitAction()

    data object GetPropertyList : AddUnitAction()

}
