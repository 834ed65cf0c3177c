/*
 * Holds the confirm-PIN field and derives whether the user may proceed.
 */
package com.beltetro.features.registration.presentation

import com.beltetro.shared.models.FieldState

data class ConfirmPinUiState(
    val confirmPinCode: FieldState = FieldState()
) {
    val isEnableToProceed: Boolean
        get() = run {
            // Elvis binds tighter than &&: null gives false, "123" gives false, "1234" gives true.
            confirmPinCode.value?.isNotEmpty() ?: false && confirmPinCode.value?.length == 4
        }

}
