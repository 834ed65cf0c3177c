/*
 * Holds a property record read from JSON by Gson, carrying its id, name, code and nested
 * buildings.
 */
package com.beltetro.features.electronic_history.data.dto

import com.google.gson.annotations.SerializedName

data class UserPropertyDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("building")
    val building: List<BuildingDto> = emptyList()
)
