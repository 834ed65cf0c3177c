package com.beltetro.features.announcement.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson uses the no-arg constructor and absent keys keep these
 * defaults. createdAt stays null when absent, and the mapper requires it.
 */
data class GetAnnouncementDetailsResponseDTO(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("posted_at")
    val postedAt: String? = null,
    @SerializedName("pinned")
    val pinned: Boolean? = false,
    @SerializedName("posted")
    val posted: Boolean? = false
)
