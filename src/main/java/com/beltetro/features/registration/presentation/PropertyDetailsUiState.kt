/*
 * Holds immutable state for the property details step: a loading flag that starts true, three
 * field states, and item lists for properties and buildings.
 */
package com.beltetro.features.registration.presentation

import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item

data class PropertyDetailsUiState(
    val isLoading: Boolean = true,
    val propertyCode: FieldState = FieldState(),
    val buildingCode: FieldState = FieldState(),
    val unitCode: FieldState = FieldState(),
    val isFormValid: Boolean = false,
    val properties: List<Item> = emptyList(),
    val buildings: List<Item> = emptyList()
) {
    /**
     * True only when all three field values are non-null and non-empty; isFormValid is not read.
     */
    fun isEnableToProceed() : Boolean {
        return !propertyCode.value.isNullOrEmpty()
                && !buildingCode.value.isNullOrEmpty()
                && !unitCode.value.isNullOrEmpty()
    }
}
