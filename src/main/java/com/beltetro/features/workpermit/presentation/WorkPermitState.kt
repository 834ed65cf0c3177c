/*
 * Immutable snapshot of the work permit screens' state: a shared loading flag and property, plus
 * one sub-state per form, list or details screen.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.shared.models.PropertyUiState

/**
 * Every field has a default, so WorkPermitState() gives a complete initial state with property
 * null.
 */
data class WorkPermitState(
    val isLoading: Boolean = false,
    val property: PropertyUiState? = null,
    val workPermitFormState: WorkPermitFormUiState = WorkPermitFormUiState(),
    val workPermitListState: WorkPermitListUiState = WorkPermitListUiState(),
    val workPermitDetailsState: WorkPermitDetailsUiState = WorkPermitDetailsUiState(),
    val workPermitFormWorkerState: WorkPermitFormWorkerUiState = WorkPermitFormWorkerUiState(),
    val workPermitFormSupplyMaterialState: WorkPermitFormSupplyMaterialUiState = WorkPermitFormSupplyMaterialUiState(),
    val workPermitFormToolEquipmentState: WorkPermitFormToolEquipmentUiState = WorkPermitFormToolEquipmentUiState()
)
