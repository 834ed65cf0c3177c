/*
 * Turns each gate pass state into Item values built from the code, id and name of its property's
 * buildings, and forwards that list downstream.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.FlowCollector

internal class BuildingItemsCollector(
  private val collector: FlowCollector<List<Item>>
) : FlowCollector<GatePassState> {
  override suspend fun emit(state: GatePassState) {
    val items =
      state.property?.buildings?.map {
        Item(it.code, it.id, it.name)
      }.orEmpty()
    collector.emit(items)
  }
}
