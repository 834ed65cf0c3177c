/*
 * Gson model for one resident type entry, mapping the JSON fields code, id and name.
 */
package com.beltetro.features.resident.data.dto

import com.google.gson.annotations.SerializedName

data class ResidentTypeResponseDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
