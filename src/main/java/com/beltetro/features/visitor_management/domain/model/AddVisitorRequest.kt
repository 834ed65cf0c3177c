/*
 * Gson request body describing one visitor, with each property serialized under a snake_case JSON
 * key.
 */
package com.beltetro.features.visitor_management.domain.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to empty strings or 0, and EditVisitorRequest reuses this type as its
 * payload.
 */
data class AddVisitorRequest(
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("middle_name") val middleName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("gender") val gender: String = "",
    @SerializedName("mobile_number") val mobileNumber: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("image_url_id") val imageUrlId: String = "",
    @SerializedName("unit") val unit: String = "",
    @SerializedName("relationship_to_resident") val relationshipToResident: Int = 0
)
