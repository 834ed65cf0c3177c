/*
 * Presents a flow of paged households as a flow of paged list items. Nothing runs until this flow
 * is collected, and each collection subscribes to the source again.
 */
package com.beltetro.features.household.presentation

import androidx.paging.PagingData
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HouseholdPageableStateMapFlow(
    private val source: Flow<PagingData<Household>>
) : Flow<PagingData<HouseholdListItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<HouseholdListItem>>) {
        // Every page from the source passes through the mapping collector, so downstream sees only
        // converted items, in source order.
        source.collect(HouseholdPageableStateMapCollector(collector))
    }
}
