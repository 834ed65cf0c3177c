/*
 * Writes each emitted property list into the form state of the view model's gate pass state,
 * replacing the previous list and leaving every other field unchanged.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GatePassPropertiesCollector(
  private val viewModel: GatePassViewModel
) : FlowCollector<List<Item>> {
  override suspend fun emit(properties: List<Item>) {
    viewModel._gatePassState.update {
      it.copy(gatePassFormState = it.gatePassFormState.copy(properties = properties))
    }
  }
}
