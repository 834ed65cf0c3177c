/*
 * One-off add-unit notices: two dialogs and an error message that may be null.
 */
package com.beltetro.features.add_unit.presentation

sealed interface AddUnitUIEvent {
    data object ShowVerificationSentDialog : AddUnitUIEvent
    data object ShowAddUnitSuccessDialog : AddUnitUIEvent
    data class ShowErrorMessage(val message: String?) : AddUnitUIEvent

}
