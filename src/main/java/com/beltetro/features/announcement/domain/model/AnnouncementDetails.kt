/*
 * Holds an announcement as the domain layer sees it. Every field is nullable and has a default, so
 * any subset of values can build an instance.
 */
package com.beltetro.features.announcement.domain.model

import com.beltetro.shared.models.DateRepresentation

/**
 * createdAt defaults to an empty StringDate, while publishedAt defaults to null.
 */
data class AnnouncementDetails(
    val content: String? = "",
    val createdAt: DateRepresentation? = DateRepresentation.StringDate(""),
    val description: String? = "",
    val id: Int? = 0,
    val imageUrl: String? = "",
    val pinned: Boolean? = false,
    val posted: Boolean? = false,
    val properties: List<Property>? = listOf(),
    val publishedAt: DateRepresentation? = null,
    val title: String? = "",
    val type: String? = ""
)
