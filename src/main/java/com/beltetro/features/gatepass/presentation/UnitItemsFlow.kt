package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream and maps values via the downstream collector.
 *
 * This follows the Kotlin Flow stdlib pattern for [kotlinx.coroutines.flow.map]:
 * each [GatePassState] from [upstream] is mapped to the unit [Item]s of the
 * building selected in the gate pass form and emitted downstream.
 */
class UnitItemsFlow(
    private val upstream: Flow<GatePassState>,
    private val viewModel: GatePassViewModel,
) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        // A new collector is built for each collect call. The view model is passed so that each
        // emission reads the current building selection.
        upstream.collect(
            UnitItemsCollector(
                collector,
                viewModel
            )
        )
    }
}
