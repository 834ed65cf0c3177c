/*
 * Holds the paging request echoed back in a page response: the offset, page number and page size,
 * the paged and unpaged flags, and a nested SortX.
 */
package com.beltetro.features.sample.data.dto

import com.google.gson.annotations.SerializedName

data class Pageable(
    @SerializedName("offset")
    val offset: Int? = 0,
    @SerializedName("pageNumber")
    val pageNumber: Int? = 0,
    @SerializedName("pageSize")
    val pageSize: Int? = 0,
    @SerializedName("paged")
    val paged: Boolean? = false,
    @SerializedName("sort")
    val sort: SortX? = SortX(),
    @SerializedName("unpaged")
    val unpaged: Boolean? = false
)
