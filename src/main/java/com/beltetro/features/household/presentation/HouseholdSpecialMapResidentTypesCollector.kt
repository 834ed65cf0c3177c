/*
 * Collector that forwards only the resident type list from each list state to the downstream
 * collector.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import com.beltetro.shared.models.Item
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapResidentTypesCollector(
    private val collector: FlowCollector<List<Item>>
) : FlowCollector<HouseholdListState> {
    override suspend fun emit(value: HouseholdListState) {
        // The list is passed on as it is, and identical lists from later states are emitted again
        // rather than skipped.
        collector.emit(value.residentTypes)
    }
}
