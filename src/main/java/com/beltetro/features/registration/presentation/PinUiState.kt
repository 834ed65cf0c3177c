/*
 * Holds the PIN field and derives whether proceeding is allowed.
 */
package com.beltetro.features.registration.presentation

import com.beltetro.shared.models.FieldState

data class PinUiState(
    val pinCode: FieldState = FieldState()
) {
    val isEnableToProceed: Boolean
        get() = run {
            // True only when the value has exactly four characters; null yields false.
            pinCode.value?.isNotEmpty() ?: false && pinCode.value?.length == 4
        }
}
