/*
 * Request body for the form URL call; Gson writes annotated fields under snake_case keys and the
 * rest under their property names.
 */
package com.beltetro.features.cres.data.dto

import com.google.gson.annotations.SerializedName

data class CommunityResidenceFormRequestDTO(
    @SerializedName("building_code")
    val buildingCode: String,
    val email: String,
    @SerializedName("property_code")
    val propertyCode: String,
    @SerializedName("resident_type")
    val residentType: String,
    val token: String,
    val unit: String,
    @SerializedName("user_type")
    val userType: String
)
