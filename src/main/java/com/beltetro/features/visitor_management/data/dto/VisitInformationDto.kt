/*
 * Holds a person's record as Gson maps it from JSON: name, mobile number, image and unit fields,
 * plus the nested VisitDto entries under the visit key.
 */
package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

/**
 * gender and type are the only nullable properties. visit is non-null in type, but Gson can leave
 * it null instead of empty when the key is absent.
 */
data class VisitInformationDto(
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
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("visit")
    val visit: List<VisitDto>
)
