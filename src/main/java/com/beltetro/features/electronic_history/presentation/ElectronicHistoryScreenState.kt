/*
 * Immutable screen state holding a loading flag and the user's acquired property, empty by
 * default.
 */
package com.beltetro.features.electronic_history.presentation

import com.beltetro.features.electronic_history.domain.model.UserProperty

data class ElectronicHistoryScreenState(
    val isLoading: Boolean = false,
    val userAcquiredProperty: List<UserProperty> = emptyList()
)
