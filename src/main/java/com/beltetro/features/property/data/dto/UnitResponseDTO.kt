/*
 * One unit in a building; its display name arrives under name_alias.
 */
package com.beltetro.features.property.data.dto

import com.google.gson.annotations.SerializedName

data class UnitResponseDTO(
    val code: String,
    val id: Int,
    @SerializedName("name_alias")
    val nameAlias: String
)
