/*
 * Predicate that keeps a list item only when its resident type's name is in the filter list, so an
 * empty list rejects every item.
 */
package com.beltetro.features.household.presentation

import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem

class HouseholdPageableFilter(private val filterTypes: List<String>) {
    operator fun invoke(item: HouseholdListItem): Boolean {
        return filterTypes.contains(item.residentType.name)
    }
}
