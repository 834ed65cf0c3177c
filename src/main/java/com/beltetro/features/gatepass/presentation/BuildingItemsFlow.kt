package com.beltetro.features.gatepass.presentation

import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream and maps values via the downstream collector.
 *
 * This follows the Kotlin Flow stdlib pattern for [kotlinx.coroutines.flow.map]:
 * each [GatePassState] from [upstream] is mapped to the building [Item]s of its property and
 * emitted downstream.
 */
class BuildingItemsFlow(
    private val upstream: Flow<GatePassState>,
) : Flow<List<Item>> {
    /**
     * Each collect call wraps the given collector afresh and collects upstream again, so separate
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        upstream.collect(BuildingItemsCollector(collector))
    }
}
