/*
 * Carries a household's optional name and contract text, with status defaulting to INACTIVE.
 */
package com.beltetro.features.household.presentation.household_reactivation

import com.beltetro.features.household.domain.enum_.HouseholdStatus

data class HouseholdReactivationDetails(
    val name: String? = null,
    val status: HouseholdStatus = HouseholdStatus.INACTIVE,
    val contract: String? = null,
)
