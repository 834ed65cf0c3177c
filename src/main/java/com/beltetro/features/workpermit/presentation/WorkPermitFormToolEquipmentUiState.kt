/*
 * Form state for adding one tool or equipment, holding name and quantity as FieldState values.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.FieldState

data class WorkPermitFormToolEquipmentUiState(
    val isLoading: Boolean = false,
    val name: FieldState = FieldState(),
    val quantity: FieldState = FieldState(),
) {
    /**
     * Needs both values to be non-null and non-empty; quantity is not parsed as a number.
     */
    fun isEnableToProceed(): Boolean =
        !name.value.isNullOrEmpty() &&
                !quantity.value.isNullOrEmpty()
}
