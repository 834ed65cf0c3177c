/*
 * Gson holder for the sort flags of a paged response; each flag is nullable and defaults to false.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

data class SortX(
    @SerializedName("empty")
    val empty: Boolean? = false,
    @SerializedName("sorted")
    val sorted: Boolean? = false,
    @SerializedName("unsorted")
    val unsorted: Boolean? = false
)
