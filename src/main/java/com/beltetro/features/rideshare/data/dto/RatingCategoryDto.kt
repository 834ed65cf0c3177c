package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One rating category, as listed by the rating category endpoint and inside a booking's rating.
 */
data class RatingCategoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
