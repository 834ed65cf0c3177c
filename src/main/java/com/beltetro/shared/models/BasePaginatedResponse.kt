/*
 * Generic page of results read with Gson, carrying the items, the paging position and a flag for
 * the last page.
 */
package com.beltetro.shared.models

import com.google.gson.annotations.SerializedName

data class BasePaginatedResponse<T> (
    @SerializedName("content") val content: List<T> = listOf(),
    @SerializedName("pageable") val pageable: BasePaginatedPageable,
    @SerializedName("last") val last: Boolean = false
)
