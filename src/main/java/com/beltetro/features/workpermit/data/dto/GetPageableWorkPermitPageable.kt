/*
 * Holds the paging metadata of a work-permit page, read by Gson.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, a response missing sort gets an empty GetPageableWorkPermitSort
 * rather than null.
 */
data class GetPageableWorkPermitPageable(
    @SerializedName("offset")
    val offset: Int? = 0,
    @SerializedName("pageNumber")
    val pageNumber: Int? = 0,
    @SerializedName("pageSize")
    val pageSize: Int? = 0,
    @SerializedName("paged")
    val paged: Boolean? = false,
    @SerializedName("sort")
    val sort: GetPageableWorkPermitSort? = GetPageableWorkPermitSort(),
    @SerializedName("unpaged")
    val unpaged: Boolean? = false
)
