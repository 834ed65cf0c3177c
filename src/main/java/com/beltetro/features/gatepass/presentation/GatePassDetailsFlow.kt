/*
 * Presents a flow of gate pass paging data as a flow of gate pass details. Each collect call
 * collects the upstream once, passing every emission through a GatePassDetailsCollector that maps
 * it.
 */
package com.beltetro.features.gatepass.presentation

import androidx.paging.PagingData
import com.beltetro.features.gatepass.domain.model.GatePass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GatePassDetailsFlow(
  private val upstream: Flow<PagingData<GatePass>>,
  private val viewModel: GatePassViewModel
) : Flow<PagingData<GatePassDetails>> {
  override suspend fun collect(collector: FlowCollector<PagingData<GatePassDetails>>) {
    upstream.collect(GatePassDetailsCollector(collector, viewModel))
  }
}
