/*
 * Turns each form state into a validity flag. Required personal fields must be non-blank, and
 * tenant residents also need both contract dates. The view model decides which resident types
 * count as tenant.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_form.HouseholdFormState
import kotlinx.coroutines.flow.FlowCollector

class HouseholdSpecialMapTenantCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: HouseholdViewModel
) : FlowCollector<HouseholdFormState> {
    override suspend fun emit(value: HouseholdFormState) {
        // A field holding null, an empty string or only whitespace makes the form invalid, for
        // example a lastName of "  ".
        var isValid = listOf(
            value.residentType,
            value.firstName,
            value.lastName,
            value.gender,
            value.birthDate
        ).all {
            !it.isNullOrBlank()
        }
        // Tenants additionally need both contract dates filled in
        if (model.isTenantType(value.residentType ?: "")) {
            isValid = isValid &&
                    !(
                            value.tenantContractStartDate.isNullOrBlank()
                                    || value.tenantContractEndDate.isNullOrBlank()
                            )
        }
        // One flag is emitted for each form state, so an unchanged result is still emitted again.
        collector.emit(isValid)
    }
}
