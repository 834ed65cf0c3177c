/*
 * Display fields for one notification; each field has a default, so an empty instance is valid and
 * createdAt stays null when absent.
 */
package com.beltetro.features.notification_list.presentation

data class NotificationListDetails(
    val id: Int = 0,
    val referenceId: String = "",
    val title: String = "",
    val description: String = "",
    val notificationType: String = "",
    val unitCode: String = "",
    val isRead: Boolean = false,
    val status: Int = 0,
    val iconStatus: Int = 0,
    val createdAt: String? = null
)
