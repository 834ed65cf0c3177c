/*
 * Gson mapping of the server's reply to adding a visit. Each field is bound to its snake_case JSON
 * key by @SerializedName.
 */
package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.VisitorHistory

data class AddVisitDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("date_of_visit")
    val dateOfVisit: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("image_url_id")
    val imageUrlId: String,
    @SerializedName("property")
    val property: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("purpose_of_visit")
    val purposeOfVisit: String,
    @SerializedName("visitor")
    val visitor: List<VisitorHistory>,
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("updated_by")
    val updatedBy: Any,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("status")
    val status: Int
)
