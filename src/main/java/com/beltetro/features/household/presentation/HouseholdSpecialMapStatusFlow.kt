/*
 * Turns a flow of list states into a flow of status type strings, and the source is collected
 * afresh each time this flow is collected.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapStatusFlow(
    private val source: Flow<HouseholdListState>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Source states are forwarded one for one through the status collector.
        source.collect(HouseholdSpecialMapStatusCollector(collector))
    }
}
