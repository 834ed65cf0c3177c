/*
 * Lists the inputs a reactivation form can send: submit the form, replace the whole details
 * object, or change the new contract's start or end date, given as strings.
 */
package com.beltetro.features.household.presentation.household_reactivation

sealed class HouseholdReactivationEvent {
    data object SubmitForm : HouseholdReactivationEvent()
    data class SetHouseholdReactivationDetails(val value: HouseholdReactivationDetails) : HouseholdReactivationEvent()
    data class ChangeNewContractEndDate(val value: String): HouseholdReactivationEvent()

    data class ChangeNewContractStartDate(val value: String) : HouseholdReactivationEvent()
}
