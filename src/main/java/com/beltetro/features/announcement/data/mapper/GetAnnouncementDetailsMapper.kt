/*
 * Converts an announcement details response DTO into the domain AnnouncementDetails. Plain fields
 * are copied directly, and timestamp strings are turned into LocalDateTime date representations
 * through the injected DateTimeHelper.
 */
package com.beltetro.features.announcement.data.mapper

import com.beltetro.features.announcement.data.dto.GetAnnouncementDetailsResponseDTO
import com.beltetro.features.announcement.domain.model.AnnouncementDetails
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import javax.inject.Inject

class GetAnnouncementDetailsMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseMapper<GetAnnouncementDetailsResponseDTO, AnnouncementDetails> {
    /**
     * Builds a new model on each call and keeps no state besides the helper.
     */
    override fun map(params: GetAnnouncementDetailsResponseDTO): AnnouncementDetails {
        return AnnouncementDetails(
            id = params.id,
            title = params.title,
            description = params.description,
            content = params.content,
            imageUrl = params.imageUrl,
            createdAt = DateRepresentation.LocalDateTime(
                dateTimeHelper.parseDateTime(params.createdAt!!)
            ),
            pinned = params.pinned,
            posted = params.posted,
            publishedAt = params.postedAt?.let {
                DateRepresentation.LocalDateTime(
                    dateTimeHelper.parseDateTime(it)
                )
            }
        )
    }
}
