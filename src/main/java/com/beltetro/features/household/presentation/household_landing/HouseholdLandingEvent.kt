/*
 * Sealed base for household landing events, with no subtypes declared here.
 */
package com.beltetro.features.household.presentation.household_landing

sealed class HouseholdLandingEvent {

}
