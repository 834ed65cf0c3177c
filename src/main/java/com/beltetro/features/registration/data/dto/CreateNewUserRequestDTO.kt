package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Registration request in the form RegistrationDetails.toDTO() builds it; the values are sent as
 * given, without encryption.
 */
data class CreateNewUserRequestDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("building_code")
    val buildingCode: String,
    @SerializedName("email_address")
    val emailAddress: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("middle_name")
    val middleName: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("pin_code")
    val pinCode: String,
    @SerializedName("password_password2")
    val password_password2: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("resident_type_code")
    val residentTypeCode: String,
    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("username")
    val username: String,
)
