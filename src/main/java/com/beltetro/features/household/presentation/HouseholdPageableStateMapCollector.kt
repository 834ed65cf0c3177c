/*
 * Adapts a downstream collector of list items so that it can receive paged households, converting
 * each page before it is forwarded.
 */
package com.beltetro.features.household.presentation

import androidx.paging.PagingData
import androidx.paging.map
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import kotlinx.coroutines.flow.FlowCollector

class HouseholdPageableStateMapCollector(
    private val collector: FlowCollector<PagingData<HouseholdListItem>>
) : FlowCollector<PagingData<Household>> {
    /**
     * Paging's map converts each household with toHouseholdListItem and keeps the PagingData
     * wrapper around the converted items.
     */
    override suspend fun emit(value: PagingData<Household>) =
        collector.emit(value.map { it.toHouseholdListItem() })
}
