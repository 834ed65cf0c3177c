package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A saved visitor as the visitor list, add and edit calls return it; the names arrive encrypted.
 */
data class VisitorHistoryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("middle_name")
    val middleName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("date_of_visit")
    val dateOfVisit: String?,
    @SerializedName("purpose_of_visit")
    val purposeOfVisit: String?,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("image_url_id")
    val imageUrlId: String,
    @SerializedName("property")
    val property: String,
    @SerializedName("building")
    val building: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("relationship_to_resident")
    val relationshipToResident: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("visit_status")
    val visitStatus: Int,
    @SerializedName("created_by")
    val createdBy: String?,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("status")
    val status: Int
)
