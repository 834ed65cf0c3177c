/*
 * Gson model of one announcement, mapping snake_case JSON keys to properties; timestamps stay
 * unparsed strings.
 */
package com.beltetro.features.home.data.dto

import com.google.gson.annotations.SerializedName
import com.beltetro.shared.models.Property

/**
 * Every field except properties has no default, so Kotlin callers must supply them; properties
 * falls back to an empty list.
 */
data class AnnouncementDto(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("content") val content: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("pinned") val pinned: Boolean,
    @SerializedName("posted") val posted: Boolean,
    @SerializedName("notified") val notified: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("posted_at") val postedAt: String,
    @SerializedName("properties") val properties: List<Property> = emptyList()
)
