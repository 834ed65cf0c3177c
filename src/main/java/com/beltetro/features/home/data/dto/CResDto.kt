/*
 * Gson model of the getCRes response body, mapping snake_case keys except isLegacy, which is read
 * verbatim.
 */
package com.beltetro.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * percentage arrives as a JSON number held as a Double; the status and type fields stay plain
 * strings.
 */
data class CResDto(
    @SerializedName("property_code") val propertyCode: String,
    @SerializedName("building_code") val buildingCode: String,
    @SerializedName("name_alias") val nameAlias: String,
    @SerializedName("resident_type") val residentType: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("percentage") val percentage: Double,
    @SerializedName("isLegacy") val isLegacy: Boolean,
    @SerializedName("verification_status") val verificationStatus: String
)
