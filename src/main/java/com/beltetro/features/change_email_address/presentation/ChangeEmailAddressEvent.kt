/*
 * Outcomes are Success or an Error carrying UiText; the interface is not sealed, so a when over it
 * needs an else branch.
 */
package com.beltetro.features.change_email_address.presentation

import com.beltetro.core.ui.UiText

interface ChangeEmailAddressEvent {
    data object Success : ChangeEmailAddressEvent
    data class Error(val error: UiText) : ChangeEmailAddressEvent
}
