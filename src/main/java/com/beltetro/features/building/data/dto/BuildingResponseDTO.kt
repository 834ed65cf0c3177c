/*
 * Holds one building record as Gson reads it, each property bound to the JSON key of the same
 * name.
 */
package com.beltetro.features.building.data.dto

import com.google.gson.annotations.SerializedName

data class BuildingResponseDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("property")
    val property: String,
    @SerializedName("type")
    val type: String
)
