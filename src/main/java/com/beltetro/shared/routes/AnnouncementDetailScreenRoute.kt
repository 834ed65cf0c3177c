/*
 * Declares a serializable data class whose one encoded property is the integer announcementId.
 */
package com.beltetro.shared.routes

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementDetailScreenRoute(
    val announcementId: Int
)
