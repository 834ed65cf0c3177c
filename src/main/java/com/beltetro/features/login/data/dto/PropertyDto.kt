/*
 * Gson model of a property record; every field is nullable, so absent JSON keys stay null, and the
 * key logo_header maps to logoHeader.
 */
package com.beltetro.features.login.data.dto

import com.google.gson.annotations.SerializedName

data class PropertyDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("featured") val featured: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("logo_header") val logoHeader: String?,
)
