/*
 * Holds one vehicle record that Gson maps to and from JSON, with each property bound to a
 * snake_case key by its @SerializedName annotation.
 */
package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only updatedBy and updatedAt are nullable. Gson fills fields by reflection, so a missing key can
 * still leave a non-null String null at runtime.
 */
data class VehicleDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("plate_number")
    val plateNumber: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("property")
    val property: String,
    @SerializedName("building")
    val building: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("status")
    val status: Int
)
