/*
 * Holds one building record parsed by Gson, with each field bound to the JSON key of the same
 * name.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

data class BuildingDto(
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
