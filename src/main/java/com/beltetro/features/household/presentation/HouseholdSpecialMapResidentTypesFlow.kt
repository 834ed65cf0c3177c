/*
 * Exposes the resident types of a list-state flow as a flow of its own. The source is collected
 * afresh whenever this flow is collected.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapResidentTypesFlow(
    private val source: Flow<HouseholdListState>
) : Flow<List<Item>> {
    override suspend fun collect(collector: FlowCollector<List<Item>>) {
        // One list is emitted for each source state, in the same order, through the resident-types
        // collector.
        source.collect(HouseholdSpecialMapResidentTypesCollector(collector))
    }
}
