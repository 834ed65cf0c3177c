package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the user JSON keys named in each annotation. Every property has a default,
 * so a missing key keeps its default, while an explicit JSON null still gives null.
 */
data class CreateGatePassResponseUser(
    @SerializedName("building")
    val building: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("mobile_number")
    val mobileNumber: String? = "",
    @SerializedName("profile_photo")
    val profilePhoto: String? = "",
    @SerializedName("property")
    val property: String? = "",
    @SerializedName("property_code")
    val propertyCode: String? = "",
    @SerializedName("resident_type")
    val residentType: String? = "",
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("user_type")
    val userType: String? = "",
    @SerializedName("username")
    val username: String? = ""
)
