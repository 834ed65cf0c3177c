/*
 * Holds three sort-state flags read from JSON, each false when its key is absent.
 */
package com.beltetro.features.sample.data.dto

import com.google.gson.annotations.SerializedName

data class SortX(
    @SerializedName("empty")
    val empty: Boolean? = false,
    @SerializedName("sorted")
    val sorted: Boolean? = false,
    @SerializedName("unsorted")
    val unsorted: Boolean? = false
)
