/*
 * Holds the list screen state: a loading flag, search text that starts empty, and the permits to
 * display.
 */
package com.beltetro.features.workpermit.presentation

import com.beltetro.features.workpermit.presentation.models.WorkPermitDetails

data class WorkPermitListUiState(
    val isLoading: Boolean = false,
    val searchValue: String = "",
    val workPermits: List<WorkPermitDetails> = emptyList(),
)
