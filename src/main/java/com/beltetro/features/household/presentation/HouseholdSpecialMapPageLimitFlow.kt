/*
 * Projects a flow of list states onto a flow of page limits, and the source is collected lazily on
 * each collection.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapPageLimitFlow(
    private val source: Flow<HouseholdListState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each state from the source becomes one Int emission through the page-limit collector.
        source.collect(HouseholdSpecialMapPageLimitCollector(collector))
    }
}
