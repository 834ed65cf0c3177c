/*
 * Bundles the gate pass screen's immutable UI state: a loading flag, an optional property, and
 * separate list, form, details and attachment sub-states.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.PropertyUiState

/**
 * Every field has a default, so GatePassState() is a complete starting state, and as a data class
 * single fields can be replaced through copy.
 */
data class GatePassState(
    val isLoading: Boolean = false,
    val property: PropertyUiState? = null,
    val gatePassListState: GatePassListUiState = GatePassListUiState(),
    val gatePassFormState: GatePassFormUiState = GatePassFormUiState(),
    val gatePassDetailsState: GatePassDetailsUiState = GatePassDetailsUiState(),
    val gatePassAttachmentState: GatePassAttachmentFormUiState = GatePassAttachmentFormUiState()
)
