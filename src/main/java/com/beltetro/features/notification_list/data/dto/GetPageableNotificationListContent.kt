package com.beltetro.features.notification_list.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One notification of a page. Same default rules as the page response: absent keys keep these
 * defaults, and an explicit null becomes null.
 */
data class GetPageableNotificationListContent(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("receiver")
    val receiver: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("icon_status")
    val iconStatus: Int? = 0,
    @SerializedName("reference_id")
    val referenceId: String? = "",
    @SerializedName("is_read")
    val isRead: Boolean? = false,
    @SerializedName("created_at")
    val createdAt: String? = null
)
