/*
 * Holds the fields sent to create a household member. Gson writes each property under the
 * snake_case key named in its SerializedName annotation.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with an empty-string or false default, so a caller can set only the
 * fields it has. Gson leaves null properties out of the JSON by default. Dates stay plain strings
 * with no format checked here.
 */
data class CreateHouseholdMemberRequestDTO(
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("birthdate")
    val birthdate: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("is_tenant")
    val isTenant: Boolean? = false,
    @SerializedName("leasing_end_date")
    val leasingEndDate: String? = "",
    @SerializedName("leasing_start_date")
    val leasingStartDate: String? = "",
    @SerializedName("mobile_no")
    val mobileNo: String? = "",
    @SerializedName("resident_type")
    val residentType: String? = "",
    @SerializedName("user_email")
    val userEmail: String? = ""
)
