/*
 * Suspending function object that turns one gate pass into its details by delegating to the view
 * model's mapGatePassDetailsState.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.features.gatepass.domain.model.GatePass

internal class GatePassDetailsMapper(
  private val viewModel: GatePassViewModel
) : suspend (GatePass) -> GatePassDetails {
  override suspend fun invoke(pass: GatePass): GatePassDetails = viewModel.mapGatePassDetailsState(pass)
}
