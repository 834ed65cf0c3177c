package com.beltetro.shared.models

import com.beltetro.features.workpermit.presentation.BuildingUiState

/**
 * Represents the current UI state for a specific property, showing data in a screen-appropriate format.
 */
data class PropertyUiState(
    val code: String,
    val id: Int,
    val name: String,
    val buildings: List<BuildingUiState> = emptyList()
)
