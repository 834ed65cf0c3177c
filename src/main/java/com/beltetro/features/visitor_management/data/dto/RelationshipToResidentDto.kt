package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of the relationship-to-resident list; the same shape as PurposeOfVisitDto.
 */
data class RelationshipToResidentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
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
