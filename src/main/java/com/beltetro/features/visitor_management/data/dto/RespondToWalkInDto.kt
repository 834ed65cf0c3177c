package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One walk-in visit as the respond call returns it after the status change; the same keys as
 * VisitorDto.
 */
data class RespondToWalkInDto(
    @SerializedName("visitor_visit_id")
    val visitorVisitId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("property")
    val property: String,
    @SerializedName("building")
    val building: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("middle_name")
    val middleName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("visit_status")
    val visitStatus: Int,
    @SerializedName("date_of_visit")
    val dateOfVisit: String,
    @SerializedName("purpose_of_visit")
    val purposeOfVisit: String,
    @SerializedName("relationship_to_resident")
    val relationshipToResident: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("image_url_id")
    val imageUrlId: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("entry_date")
    val entryDate: String?,
    @SerializedName("person_in_charge")
    val personInCharge: String?,
    @SerializedName("instruction")
    val instruction: String,
    @SerializedName("status")
    val status: Int
)
