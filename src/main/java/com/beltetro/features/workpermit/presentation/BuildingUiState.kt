package com.beltetro.features.workpermit.presentation

/**
 * UI state for a building and its units.
 */
data class BuildingUiState(
    val id: Int,
    val code: String,
    val name: String,
    val units: List<UnitUiState> = emptyList()
)
