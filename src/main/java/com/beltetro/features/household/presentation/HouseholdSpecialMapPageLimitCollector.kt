/*
 * Collector that reduces each list state to its page limit and passes that number downstream.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapPageLimitCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<HouseholdListState> {
    override suspend fun emit(value: HouseholdListState) {
        // Every state produces an emission, even when the page limit is the same as in the
        // previous state.
        collector.emit(value.pageLimit)
    }
}
