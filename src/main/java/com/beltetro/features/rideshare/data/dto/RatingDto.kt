package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The driver rating attached to a booking.
 */
data class RatingDto(
    @SerializedName("id") val id: Int,
    @SerializedName("feedback") val feedback: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("rating_category") val ratingCategory: List<RatingCategoryDto> = emptyList(),
    @SerializedName("status") val status: Int
)
