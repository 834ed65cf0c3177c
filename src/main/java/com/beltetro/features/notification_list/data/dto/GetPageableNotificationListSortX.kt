/*
 * Carries the sort flags of a notification page, read from the JSON object under the response's
 * sort key.
 */
package com.beltetro.features.notification_list.data.dto

import com.google.gson.annotations.SerializedName

data class GetPageableNotificationListSortX(
    @SerializedName("empty")
    val empty: Boolean? = false,
    @SerializedName("sorted")
    val sorted: Boolean? = false,
    @SerializedName("unsorted")
    val unsorted: Boolean? = false
)
