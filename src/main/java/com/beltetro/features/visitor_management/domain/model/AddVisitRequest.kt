/*
 * Gson request body for a visit, combining visit details, visitor ids and nested vehicle bodies
 * under snake_case JSON keys.
 */
package com.beltetro.features.visitor_management.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (numeric codes 0, lists empty), so callers set only the values they
 * have.
 */
data class AddVisitRequest(
    @SerializedName("date_of_visit") val dateOfVisit: String = "",
    @SerializedName("mobile_number") val mobileNumber: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("image_url_id") val imageUrlId: String = "",
    @SerializedName("unit") val unit: String = "",
    @SerializedName("purpose_of_visit") val purposeOfVisit: Int = 0,
    @SerializedName("visit_status") val visitStatus: Int = 0,
    @SerializedName("visitor_ids") val visitorIds: List<Int> = emptyList(),
    @SerializedName("vehicle") val vehicle: List<AddVehicleRequest> = emptyList(),
    @SerializedName("special_instruction") val specialInstruction: String = ""
)
