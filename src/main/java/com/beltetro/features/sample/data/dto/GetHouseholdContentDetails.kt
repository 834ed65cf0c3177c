/*
 * Models one household member's details as parsed from JSON, including a nested Property.
 */
package com.beltetro.features.sample.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it,
 * leaving keys absent from the JSON at these defaults, while explicit JSON nulls still become
 * null. The Any? fields keep whatever JSON type Gson finds, such as a string, number or null, so
 * readers must check the type before use.
 */
data class GetHouseholdContentDetails(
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
    val leasingEndDate: Any? = Any(),
    @SerializedName("leasing_start_date")
    val leasingStartDate: Any? = Any(),
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("mobile_no")
    val mobileNo: String? = "",
    @SerializedName("property")
    val property: Property? = Property(),
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("resident_type")
    val residentType: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("updated_at")
    val updatedAt: Any? = Any(),
    @SerializedName("user_email")
    val userEmail: String? = ""
)
