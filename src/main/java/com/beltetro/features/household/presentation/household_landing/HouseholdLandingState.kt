/*
 * Holds the household landing screen's loading flag, error message and success flag.
 */
package com.beltetro.features.household.presentation.household_landing

data class HouseholdLandingState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isSuccess: Boolean = false
)
