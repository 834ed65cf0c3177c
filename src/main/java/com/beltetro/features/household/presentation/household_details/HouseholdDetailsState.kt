/*
 * Holds the household details screen state: loading and success flags, an error message, the
 * display model, the raw household and the user.
 */
package com.beltetro.features.household.presentation.household_details

import com.beltetro.features.household.domain.model.Household
import com.beltetro.shared.models.User

/**
 * Every field has a default, so a fresh state shows no loading and no data.
 */
data class HouseholdDetailsState(
  val isLoading: Boolean = false,
  val error: String = "",
  val isSuccess: Boolean = false,
  val householdDetails: HouseholdDetails? = null,
  val householdDetailsRaw: Household? = null,
  val userDetails: User? = null
)
