/*
 * Carries email, token and building, unit, property and user-type codes for Gson, with multi-word
 * properties serialized under snake_case keys.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

data class UserFormsRequestDTO(
    @SerializedName("building_code")
    val buildingCode: String,
    val email: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("resident_type")
    val residentType: String,
    val token: String,
    val unit: String,
    @SerializedName("user_type")
    val userType: String,
)
