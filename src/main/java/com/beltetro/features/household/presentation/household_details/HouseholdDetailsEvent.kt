/*
 * Lists the household details screen's three events; only the details request carries data, an Int
 * value.
 */
package com.beltetro.features.household.presentation.household_details

sealed class HouseholdDetailsEvent {
  data object OnInit : HouseholdDetailsEvent()
  data object RequestCancelAdding : HouseholdDetailsEvent()
  data class RequestHouseHoldDetails(val value: Int) : HouseholdDetailsEvent()
}
