/*
 * Holds an immutable snapshot of the work permit form: lookup lists for properties, workers,
 * tools, supplies, buildings and units, plus five text fields that decide whether the form may
 * proceed.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.features.property.domain.model.AcquiredProperty
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item

data class WorkPermitFormUiState(
    val isLoading: Boolean = false,
    val acquiredUnits: List<AcquiredProperty> = emptyList(),
    val workers: List<Worker> = emptyList(),
    val toolEquipments: List<ToolEquipment> = emptyList(),
    val supplyMaterials: List<SupplyMaterial> = emptyList(),
    val buildings: List<Item> = emptyList(),
    val units: List<Item> = emptyList(),

    val workTitle: FieldState = FieldState(),
    val buildingCode: FieldState = FieldState(),
    val unitCode: FieldState = FieldState(),
    val startDate: FieldState = FieldState(),
    val endDate: FieldState = FieldState(),
) {
    /**
     * True only when all five fields hold non-empty text; a null value counts as empty, but
     * whitespace-only text passes because only emptiness is checked.
     */
    val isEnableToProceed: Boolean
        get() = !workTitle.value.isNullOrEmpty() &&
                !buildingCode.value.isNullOrEmpty() &&
                !unitCode.value.isNullOrEmpty() &&
                !startDate.value.isNullOrEmpty() &&
                !endDate.value.isNullOrEmpty()

}
