/*
 * Sends every page of a household paging flow into a given collector after converting it to list
 * items.
 */
package com.beltetro.features.household.presentation

import androidx.paging.PagingData
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class HouseholdSpecialFlatMapLatest {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<HouseholdListItem>>,
        flow: Flow<PagingData<Household>>
    ) {
        // emitAll suspends until the wrapped source completes or the calling coroutine is
        // cancelled, so invoke returns only then.
        collector.emitAll(HouseholdPageableStateMapFlow(flow))
    }
}
