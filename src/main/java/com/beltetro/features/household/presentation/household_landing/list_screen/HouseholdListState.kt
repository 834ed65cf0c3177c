/*
 * Read-only state for a household list: a loading flag, resident-type and status filter options
 * and selections, paging values, an optional owner entry and user details.
 */
package com.beltetro.features.household.presentation.household_landing.list_screen

import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.shared.models.Item
import com.beltetro.shared.models.User

/**
 * By default there are three status tabs with ids 1 to 3, no resident types selected, status
 * "all", page 0 and 10 rows per page.
 */
data class HouseholdListState(
    val isLoading: Boolean = false,
    val residentTypes: List<Item> = ResidentType.toItemList(),
    val owner: HouseholdListItem? = null,
    val tabStatusTypes: List<Item> = listOf(
        Item("ACTIVE", 1, "Active"),
        Item("INACTIVE", 2, "Inactive"),
        Item("PENDING", 3, "Pending")
    ),
    val selectedResidentType: List<String> = emptyList(),
    val statusType: String = "all",
    val pageNumber: Int = 0,
    val pageLimit: Int = 10,
    val userDetails: User? = null
)
