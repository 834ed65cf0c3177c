/*
 * Form state for adding one supply material, holding name, quantity and measurement as FieldState
 * values.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.FieldState

data class WorkPermitFormSupplyMaterialUiState(
    val isLoading: Boolean = false,
    val name: FieldState = FieldState(),
    val quantity: FieldState = FieldState(),
    val measurement: FieldState = FieldState(),
) {
    /**
     * True only when all three values are neither null nor empty; whitespace such as " " still
     * counts as filled.
     */
    fun isEnableToProceed(): Boolean =
        !name.value.isNullOrEmpty() &&
                !quantity.value.isNullOrEmpty() &&
                !measurement.value.isNullOrEmpty()
}
