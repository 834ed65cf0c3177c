/*
 * Collector that reduces each list state to its status type string before forwarding it.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapStatusCollector(private val collector: FlowCollector<String>) :
    FlowCollector<HouseholdListState> {
    override suspend fun emit(value: HouseholdListState) {
        // Emits on every state, including consecutive states that have the same status type.
        collector.emit(value.statusType)
    }
}
