/*
 * Immutable screen state for reactivating a household. It holds loading, error and success flags
 * and the household's current details. It also holds the proposed new contract start and end
 * dates, each paired with its own validation flag and message.
 */
package com.beltetro.features.household.presentation.household_reactivation

import com.beltetro.features.household.domain.enum_.HouseholdStatus

data class HouseholdReactivationState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isSuccess: Boolean = false,
    val name: String? = null,
    val status: HouseholdStatus = HouseholdStatus.INACTIVE,
    val contract: String? = null,
    val newContractStartDate: String? = null,
    val newContractStartDateHasError: Boolean = false,
    val newContractStartDateErrorMessage: String? = null,
    val newContractEndDate: String? = null,
    val newContractEndDateHasError: Boolean = false,
    val newContractEndDateErrorMessage: String? = null
)
