/*
 * Flow of form-validity flags derived from a form-state flow, applying the view model's tenant
 * check through the validity collector.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_form.HouseholdFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapTenantFlow(
    private val source: Flow<HouseholdFormState>,
    private val model: HouseholdViewModel
) : Flow<Boolean> {
    /**
     * Each collection wraps the downstream collector in a new validity collector that uses the
     * same view model.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(HouseholdSpecialMapTenantCollector(collector, model))
}
