/*
 * Actions for the registration screen; the one subtype carries new service title text.
 */
package com.beltetro.features.household_registration.presentation

sealed class HouseholdRegistrationAction {
    data class OnChangeServiceTitle(val value: String) : HouseholdRegistrationAction()
}
