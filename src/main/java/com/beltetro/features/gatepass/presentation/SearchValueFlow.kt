/*
 * Exposes a gate pass state flow as a flow of its list search values by collecting the upstream
 * through a SearchValueCollector.
 */
package com.beltetro.features.gatepass.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchValueFlow(
  private val upstream: Flow<GatePassState>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(SearchValueCollector(collector))
  }
}
