/*
 * Registration screen state; the service title starts as a fixed heading and the URL as empty.
 */
package com.beltetro.features.household_registration.presentation

data class HouseholdRegistrationState(
    val isLoading: Boolean = false,
    val serviceTitle: String = "Mandatory Fields",
    val url: String = "",
    val isUrlLoad: Boolean = false,
)
