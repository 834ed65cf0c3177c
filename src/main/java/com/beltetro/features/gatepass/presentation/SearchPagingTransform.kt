/*
 * For one search value, builds a pager that loads gate passes in pages of ten, wraps its flow so
 * each page is mapped to gate pass details, and emits everything from that flow into the given
 * collector.
 */
package com.beltetro.features.gatepass.presentation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SearchPagingTransform(
  private val viewModel: GatePassViewModel
) : suspend (FlowCollector<PagingData<GatePassDetails>>, String) -> Unit {
  override suspend fun invoke(
    collector: FlowCollector<PagingData<GatePassDetails>>,
    searchValue: String
  ) {
    val pager =
      Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = GatePassPagingSourceFactory(viewModel, searchValue)
      )
    val flow =
      GatePassDetailsFlow(
        pager.flow,
        viewModel
      )
    // emitAll keeps collecting the pager flow, so this call returns only when that flow ends or
    // collection is cancelled.
    collector.emitAll(flow)
  }
}
