/*
 * Carries one announcement: its text, image link, status flags and timestamps kept as strings.
 */
package com.beltetro.features.home.domain.model

import com.beltetro.shared.models.Property
import kotlinx.serialization.Serializable

/**
 * Serializable through kotlinx.serialization; when properties is absent from the input it decodes
 * as an empty list.
 */
@Serializable
data class Announcement(
    val id: Int,
    val type: String,
    val title: String,
    val description: String,
    val content: String,
    val imageUrl: String,
    val pinned: Boolean,
    val posted: Boolean,
    val notified: Boolean,
    val createdAt: String,
    val postedAt: String,
    val properties: List<Property> = emptyList()
)
