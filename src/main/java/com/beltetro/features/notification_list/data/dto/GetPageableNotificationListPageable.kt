package com.beltetro.features.notification_list.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Spring's pageable block; only the position fields are read.
 */
data class GetPageableNotificationListPageable(
    @SerializedName("offset")
    val offset: Int? = 0,
    @SerializedName("pageNumber")
    val pageNumber: Int? = 0,
    @SerializedName("pageSize")
    val pageSize: Int? = 0
)
