/*
 * Holds one visit entry that Gson maps from JSON, with each property bound to its snake_case key.
 */
package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * visitStatus and status are separate integer keys, and dateOfVisit stays an unparsed string.
 */
data class VisitDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("date_of_visit")
    val dateOfVisit: String,
    @SerializedName("purpose_of_visit")
    val purposeOfVisit: String,
    @SerializedName("relationship_to_resident")
    val relationshipToResident: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("visit_status")
    val visitStatus: Int,
    @SerializedName("status")
    val status: Int
)
