/*
 * Add-unit UI state in one data class; fields default to not loading, not sent, and empty.
 */
package com.beltetro.features.add_unit.presentation

import com.beltetro.features.add_unit.domain.model.PropertyListItem

data class AddUnitUIState(
    val isLoading: Boolean = false,
    val isVerificationCodeSent: Boolean = false,
    val propertyList: List<PropertyListItem> = emptyList()
)
