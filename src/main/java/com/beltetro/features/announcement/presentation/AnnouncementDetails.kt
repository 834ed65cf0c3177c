/*
 * Display fields of one announcement, all defaulted so an empty instance exists; only content and
 * createdAt allow null.
 */
package com.beltetro.features.announcement.presentation

data class AnnouncementDetails(
    val id: Int = 0,
    val content: String? = "",
    val createdAt: String? = null,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val publishedAt: String = ""
)
