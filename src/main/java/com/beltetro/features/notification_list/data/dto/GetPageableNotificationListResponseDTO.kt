/*
 * Holds one page of a paged notification list as Gson reads it from JSON. Each field is bound to
 * its key by @SerializedName, and the page and sort details are nested objects.
 */
package com.beltetro.features.notification_list.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Keys missing from the
 * JSON keep these defaults, but an explicit null in the JSON still gives null, so readers must
 * handle both.
 */
data class GetPageableNotificationListResponseDTO(
    @SerializedName("content")
    val content: List<GetPageableNotificationListContent>? = listOf(),
    @SerializedName("empty")
    val empty: Boolean? = false,
    @SerializedName("first")
    val first: Boolean? = false,
    @SerializedName("last")
    val last: Boolean? = false,
    @SerializedName("number")
    val number: Int? = 0,
    @SerializedName("numberOfElements")
    val numberOfElements: Int? = 0,
    @SerializedName("pageable")
    val pageable: GetPageableNotificationListPageable? = GetPageableNotificationListPageable(),
    @SerializedName("size")
    val size: Int? = 0,
    @SerializedName("sort")
    val sort: GetPageableNotificationListSortX? = GetPageableNotificationListSortX(),
    @SerializedName("totalElements")
    val totalElements: Int? = 0,
    @SerializedName("totalPages")
    val totalPages: Int? = 0
)
