/*
 * Holds one promotion record as Gson reads it from the server, with each @SerializedName tying a
 * Kotlin property to its snake_case JSON key.
 */
package com.beltetro.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class PromotionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("valid_from") val validFrom: String,
    @SerializedName("valid_to") val validTo: String,
    @SerializedName("banner_url") val bannerUrl: String?,
    @SerializedName("promotion_status") val promotionStatus: Int,
    @SerializedName("is_primary") val isPrimary: Boolean,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("updated_by") val updatedBy: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("status") val status: Int,
)
