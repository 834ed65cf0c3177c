/*
 * Holds one household member's details as Gson reads them from a JSON response. Each property is
 * bound to its snake_case key through @SerializedName, and one nested property object carries the
 * related property data.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. A
 * key missing from the JSON then keeps its default (empty string, 0, a fresh property object, or
 * null for both leasing dates). An explicit JSON null still sets the field to null.
 */
data class GetHouseholdDetailsResponseDTO(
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
    val leasingEndDate: String? = null,
    @SerializedName("leasing_start_date")
    val leasingStartDate: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = "",
    @SerializedName("mobile_no")
    val mobileNo: String? = "",
    @SerializedName("property")
    val property: GetHouseholdDetailResponseProperty? = GetHouseholdDetailResponseProperty(),
    @SerializedName("remarks")
    val remarks: String? = "",
    @SerializedName("resident_type")
    val residentType: String? = "",
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("user_email")
    val userEmail: String? = ""
)
