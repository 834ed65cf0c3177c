package com.beltetro.features.workpermit.presentation

/**
 * UI state for a unit.
 */
data class UnitUiState(
    val id: Int,
    val code: String,
    val name: String
)
