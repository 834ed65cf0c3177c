/*
 * Gson model of a unit listed in BuildingDto.units, with the JSON key name_alias mapped to
 * nameAlias.
 */
package com.beltetro.features.electronic_history.data.dto

import com.google.gson.annotations.SerializedName

data class UnitDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("code")
    val code: String,

    @SerializedName("name_alias")
    val nameAlias: String,
)
