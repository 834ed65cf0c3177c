/*
 * User intents the notification list sends: marking one notification read by id, or changing the
 * list with a nullable string.
 */
package com.beltetro.features.notification_list.presentation

sealed class NotificationListAction {
    data class OnUpdateIsReadNotification(val notificationId: Int): NotificationListAction()
    data class OnChangeNotificationList(val value: String?): NotificationListAction()
}
