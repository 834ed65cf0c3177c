/*
 * Holds the notification record returned after its read flag is updated. Gson maps its snake_case
 * JSON keys to camelCase properties.
 */
package com.beltetro.features.notification_list.data.dto

import com.google.gson.annotations.SerializedName

/**
 * createdBy, updatedAt and updatedBy are typed Any, so Gson fills them with whatever JSON shape
 * arrives, such as a map, string or number. Callers must check the type before use.
 */
data class UpdateIsReadNotificationResponseDTO(
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("created_by")
    val createdBy: Any? = Any(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("is_read")
    val isRead: Boolean? = false,
    @SerializedName("receiver")
    val receiver: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("updated_at")
    val updatedAt: Any? = Any(),
    @SerializedName("updated_by")
    val updatedBy: Any? = Any()
)
