/*
 * Holds the gate pass list screen's loading flag and current search text.
 */
package com.beltetro.features.gatepass.presentation

data class GatePassListUiState(
    val isLoading: Boolean = false,
    val searchValue: String = ""
)
