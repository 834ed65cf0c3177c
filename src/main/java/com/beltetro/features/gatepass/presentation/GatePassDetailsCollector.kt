/*
 * Maps each paging data of gate passes to gate pass details through a GatePassDetailsMapper bound
 * to the view model, then hands the mapped paging data to the downstream collector.
 */
package com.beltetro.features.gatepass.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.beltetro.features.gatepass.domain.model.GatePass
import kotlinx.coroutines.flow.FlowCollector

internal class GatePassDetailsCollector(
  private val collector: FlowCollector<PagingData<GatePassDetails>>,
  private val viewModel: GatePassViewModel
) : FlowCollector<PagingData<GatePass>> {
  override suspend fun emit(value: PagingData<GatePass>) {
    val mapped = value.map(GatePassDetailsMapper(viewModel))
    collector.emit(mapped)
  }
}
