/*
 * Produces the paged work permit list for one status. A pager loads pages of ten items from a
 * paging source factory bound to the view model and the status, and WorkPermitDetailsFlow turns
 * those pages into UI states.
 */
package com.beltetro.features.workpermit.presentation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WorkPermitsFlatMapLatest(private val viewModel: WorkPermitViewModel) {
    // Builds a fresh pager for the given status and forwards its mapped pages downstream.
    suspend operator fun invoke(collector: FlowCollector<PagingData<WorkPermitDetailsUiState>>, status: String) {
        // emitAll keeps collecting until the paging flow ends or the calling coroutine is
        // cancelled.
        collector.emitAll(
            WorkPermitDetailsFlow(
                Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = WorkPermitPagingSourceFactory(viewModel, status)
                )
                    .flow,
                viewModel
            )
        )
    }
}
