/*
 * Wraps a paged work permit flow so that collecting it yields paged details UI states; each
 * collect call collects the upstream flow through a WorkPermitDetailsCollector that holds the
 * downstream collector and view model.
 */
package com.beltetro.features.workpermit.presentation

import androidx.paging.PagingData

import com.beltetro.features.workpermit.domain.model.WorkPermit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkPermitDetailsFlow(
    private val flow: Flow<PagingData<WorkPermit>>,
    private val model: WorkPermitViewModel
) :
    Flow<PagingData<WorkPermitDetailsUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<WorkPermitDetailsUiState>>) {
        flow.collect(
            WorkPermitDetailsCollector(
                collector,
                model
            )
        )
    }
}
