/*
 * Holds the sort flags of a work-permit page, as Gson reads them from JSON.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class GetPageableWorkPermitSort(
    @SerializedName("empty") val empty: Boolean? = false,
    @SerializedName("sorted") val sorted: Boolean? = false,
    @SerializedName("unsorted") val unsorted: Boolean? = false
)
