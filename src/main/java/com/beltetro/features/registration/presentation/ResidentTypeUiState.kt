package com.beltetro.features.registration.presentation

import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item

/**
 * ResidentTypeUiState initiate the uiState for registration
 *
 * @property isLoading application is currently busy ongoing an operation
 * @property isFormValid if the inputted form is valid
 */
data class ResidentTypeUiState(
    val isLoading: Boolean = true,
    val isFormValid: Boolean = false,
    val residentTypeCode: FieldState = FieldState(),
    val residentTypes: List<Item> = emptyList()
) {
    /**
     * Only a chosen resident type code is needed here. A null or empty value blocks proceeding,
     * and isFormValid is not checked.
     */
    val isEnableToProceed: Boolean
        get() {
            return !(residentTypeCode.value.isNullOrEmpty())
        }
}
