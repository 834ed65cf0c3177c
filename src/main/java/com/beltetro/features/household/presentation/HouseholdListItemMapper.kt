package com.beltetro.features.household.presentation

import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.Household
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem

/**
 * The list row for a household. The name joins the non-blank first, middle and last names with
 * spaces; a missing resident type or status shows as TYPE_UNSET or INACTIVE.
 */
fun Household.toHouseholdListItem(): HouseholdListItem = HouseholdListItem(
    id = id,
    name = listOfNotNull(firstName, middleName, lastName).filter { it.isNotBlank() }.joinToString(" "),
    imageUrl = imageUrl,
    residentType = residentType ?: ResidentType.TYPE_UNSET,
    status = status ?: HouseholdStatus.INACTIVE
)
