package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Paging block of a gate-pass page. Every parameter has a default, so absent keys keep them; an
 * explicit JSON null still gives null.
 */
data class GetPageableGatepassPageable(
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
