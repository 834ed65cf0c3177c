/*
 * Writes each emitted building list into the form state of the view model's gate pass state,
 * replacing the previous list and leaving every other field unchanged.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GatePassBuildingsCollector(
  private val viewModel: GatePassViewModel
) : FlowCollector<List<Item>> {
  override suspend fun emit(buildings: List<Item>) {
    viewModel._gatePassState.update {
      it.copy(gatePassFormState = it.gatePassFormState.copy(buildings = buildings))
    }
  }
}
