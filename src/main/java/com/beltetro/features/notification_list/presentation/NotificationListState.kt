/*
 * Holds the notification list screen's state; notificationTypes starts at All's apiValue and is
 * compared with category apiValues to choose the empty state.
 */
package com.beltetro.features.notification_list.presentation

import com.beltetro.features.notification_list.domain.enum_.NotificationListCategoryType
import com.beltetro.shared.models.Item

data class NotificationListState(
    val isLoading: Boolean = false,
    val notificationListState: NotificationListUiState = NotificationListUiState(),
    val notificationListCategoryTypes: List<Item> = NotificationListCategoryType.toItemList(),
    val notificationTypes: String? = NotificationListCategoryType.All.apiValue
)
