/*
 * One-off outcomes sent to the screen: plain success, or an error carrying UiText.
 */
package com.beltetro.features.notification_list.presentation

import com.beltetro.core.ui.UiText

sealed interface NotificationListEvent {
    data object Success: NotificationListEvent
    data class Error (val error: UiText): NotificationListEvent
}
