/*
 * Carries a loading flag and the search text for the list screen, both defaulted.
 */
package com.beltetro.features.notification_list.presentation

data class NotificationListUiState(
    val isLoading: Boolean = false,
    val searchValue: String = ""
)
