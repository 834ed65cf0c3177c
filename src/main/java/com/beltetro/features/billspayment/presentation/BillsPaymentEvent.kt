/*
 * Bills payment screen events: logout after too many PIN attempts, or an error message.
 */
package com.beltetro.features.billspayment.presentation

import com.beltetro.core.ui.UiText

sealed interface BillsPaymentEvent {
    data object OnLogoutPINManyAttempts : BillsPaymentEvent
    data class Error(val error:UiText) : BillsPaymentEvent
}
