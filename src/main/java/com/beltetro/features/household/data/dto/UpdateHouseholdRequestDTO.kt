/*
 * Holds the fields of a household member update as a request body for Gson, whose SerializedName
 * annotations map each camelCase property to a snake_case JSON key.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable but defaults to an empty string or false, so an argument left out is
 * sent as "" or false; Gson's default settings omit only a null. Dates are plain strings, and
 * nothing here checks their format.
 */
data class UpdateHouseholdRequestDTO(

        @SerializedName("birthdate") val birthdate: String? = "",
        @SerializedName("email") val email: String? = "",
        @SerializedName("first_name") val firstName: String? = "",
        @SerializedName("gender") val gender: String? = "",
        @SerializedName("image_url") val imageUrl: String? = "",
        @SerializedName("is_tenant") val isTenant: Boolean? = false,
        @SerializedName("last_name") val lastName: String? = "",
        @SerializedName("leasing_end_date") val leasingEndDate: String? = "",
        @SerializedName("leasing_start_date") val leasingStartDate: String? = "",
        @SerializedName("middle_name") val middleName: String? = "",
        @SerializedName("mobile_no") val mobileNo: String? = "",
        @SerializedName("resident_type") val residentType: String? = "",
        @SerializedName("user_email") val userEmail: String? = "",
)
