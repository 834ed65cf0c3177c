/*
 * Pairs a loading flag with gate pass details; the defaults are false and blank details.
 */
package com.beltetro.features.gatepass.presentation

data class GatePassDetailsUiState(
    val isLoading: Boolean = false,
    val details: GatePassDetails = GatePassDetails(),
)
