/*
 * Converts an AnnouncementDto received from the network into the domain-layer Announcement through
 * an extension function, so callers can use the domain model without depending on the DTO type or
 * its package.
 */
package com.beltetro.features.home.data.mapper

import com.beltetro.features.home.data.dto.AnnouncementDto
import com.beltetro.features.home.domain.model.Announcement

/**
 * Every field is copied under its own name.
 */
fun AnnouncementDto.mapToDomainModel(): Announcement {
    return Announcement(
        id = this.id,
        type = this.type,
        title = this.title,
        description = this.description,
        content = this.content,
        imageUrl = this.imageUrl,
        pinned = this.pinned,
        posted = this.posted,
        notified = this.notified,
        createdAt = this.createdAt,
        postedAt = this.postedAt,
        properties = this.properties
    )
}
