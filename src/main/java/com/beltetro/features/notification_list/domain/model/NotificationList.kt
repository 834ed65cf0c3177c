/*
 * Domain notification record in which every field is nullable and defaulted, so it can be built
 * with no arguments. GetPageableNotificationListMapper fills every field and always sets
 * created_at to a LocalDateTime.
 */
package com.beltetro.features.notification_list.domain.model

import com.beltetro.shared.models.DateRepresentation

data class NotificationList(
    val created_at: DateRepresentation? = DateRepresentation.StringDate(""),
    val description: String? = "",
    val id: Int? = 0,
    val reference_id: String? = "",
    val is_read: Boolean? = false,
    val receiver: String? = "",
    val status: Int? = 0,
    val iconStatus: Int? = 0,
    val title: String? = "",
    val type: String? = "",
    val unit: String? = ""
)
