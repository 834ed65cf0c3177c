/*
 * Gson model of a building with its id, code, name and the units it contains.
 */
package com.beltetro.features.electronic_history.data.dto

import com.google.gson.annotations.SerializedName

data class BuildingDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("units")
    val units: List<UnitDto> = emptyList(),
)
