/*
 * Flat property entry; SerializedName keeps the JSON keys fixed even if the Kotlin fields are
 * renamed.
 */
package com.beltetro.features.property.data.dto

import com.google.gson.annotations.SerializedName

data class PropertiesResponseDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
)
