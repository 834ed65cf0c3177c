/*
 * Converts each PagingData of work permits into PagingData of details UI states by mapping items
 * through a WorkPermitDetailsMapper, which needs the view model for date formatting, then emits it
 * downstream.
 */
package com.beltetro.features.workpermit.presentation

import androidx.paging.PagingData
import androidx.paging.map

import com.beltetro.features.workpermit.domain.model.WorkPermit

import kotlinx.coroutines.flow.FlowCollector

class WorkPermitDetailsCollector(
    private val collector: FlowCollector<PagingData<WorkPermitDetailsUiState>>,
    private val model: WorkPermitViewModel
) :
    FlowCollector<PagingData<WorkPermit>> {
    override suspend fun emit(value: PagingData<WorkPermit>) {
        val data = value.map(WorkPermitDetailsMapper(model))
        collector.emit(data)
    }
}
