/*
 * One row of the paged household list: id, name and image may be null, while resident type and
 * status are required.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen

import com.beltetro.features.household.domain.enum_.HouseholdStatus
import com.beltetro.features.household.domain.model.ResidentType

data class HouseholdListItem(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val residentType: ResidentType,
    val status: HouseholdStatus
)
