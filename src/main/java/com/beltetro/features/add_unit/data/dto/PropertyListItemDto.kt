package com.beltetro.features.add_unit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One property the user may add a unit under, as listed by the backend.
 */
data class PropertyListItemDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("status")
    val status: Int
)
