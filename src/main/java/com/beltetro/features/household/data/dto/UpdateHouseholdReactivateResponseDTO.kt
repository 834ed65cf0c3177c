/*
 * Holds one resident record as Gson reads it from JSON: each @SerializedName ties a snake_case key
 * to a camelCase property, dates and timestamps stay raw strings, and the property key is parsed
 * into the nested UpdateHouseholdReactivateResponseProperty.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use: a
 * key missing from the JSON keeps its default (0, empty string or a fresh property object), while
 * a key sent as null sets the field to null.
 */
data class UpdateHouseholdReactivateResponseDTO(
    @SerializedName("age")
    val age: Int? = 0,
    @SerializedName("approval_status")
    val approvalStatus: String? = "",
    @SerializedName("birthdate")
    val birthdate: String? = "",
    @SerializedName("building")
    val building: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("first_name")
    val firstName: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("leasing_end_date")
    val leasingEndDate: String? = "",
    @SerializedName("leasing_start_date")
    val leasingStartDate: String? = "",
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("mobile_no")
    val mobileNo: String? = "",
    @SerializedName("property")
    val property: UpdateHouseholdReactivateResponseProperty? = UpdateHouseholdReactivateResponseProperty(),
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("resident_type")
    val residentType: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("updated_at")
    val updatedAt: String? = ""
)
