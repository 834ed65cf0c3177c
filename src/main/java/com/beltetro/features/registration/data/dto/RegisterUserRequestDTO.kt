/*
 * Describes a user registration payload for Gson, renaming multi-word properties to snake_case
 * JSON keys.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as pin and unit serialize under their Kotlin names; all fields are
 * non-null, so every value must be supplied.
 */
data class RegisterUserRequestDTO(
    @SerializedName("account_id")
    val accountId: Int,
    val username: String,
    val building: String,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("middle_name")
    val middleName: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    val password: String,
    val pin: String,
    @SerializedName("profile_photo")
    val profilePhoto: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("resident_type")
    val residentType: String,
    val unit: String,
    @SerializedName("user_type")
    val userType: String,
)
