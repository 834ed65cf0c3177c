/*
 * Selection changes the list screen sends via onEvent, carrying the chosen String value.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen

sealed class HouseholdListEvent{
    data class ChangeStatusType(val value: String): HouseholdListEvent()
    data class ChangeResidentTypes(val value: String): HouseholdListEvent()
}
