/*
 * Forwards the list search value of every gate pass state, repeats of the same value included, to
 * the downstream string collector.
 */
package com.beltetro.features.gatepass.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class SearchValueCollector(
  private val collector: FlowCollector<String>
) : FlowCollector<GatePassState> {
  override suspend fun emit(state: GatePassState) {
    collector.emit(state.gatePassListState.searchValue)
  }
}
