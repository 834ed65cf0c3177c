/*
 * Turns a paged notification response into the app's Pageable of NotificationList. It copies the
 * paging fields and converts each content item, parsing its creation time through the injected
 * DateTimeHelper.
 */
package com.beltetro.features.notification_list.data.mapper

import com.beltetro.features.notification_list.data.dto.GetPageableNotificationListResponseDTO
import com.beltetro.features.notification_list.domain.model.NotificationList
import com.beltetro.shared.base.BaseMapper
import com.beltetro.shared.interfaces.DateTimeHelper
import com.beltetro.shared.models.DateRepresentation
import com.beltetro.shared.models.Pageable
import javax.inject.Inject

class GetPageableNotificationListMapper @Inject constructor(
    private val dateTimeHelper: DateTimeHelper
) : BaseMapper<GetPageableNotificationListResponseDTO, Pageable<NotificationList>> {
    override fun map(params: GetPageableNotificationListResponseDTO): Pageable<NotificationList> {
        // Paging fields stay null when pageable is absent. hasNext is true only when last is
        // exactly false, so last=true and a missing last both give false. A null content list
        // becomes an empty list.
        return Pageable(
            offset = params.pageable?.offset,
            pageNumber = params.pageable?.pageNumber,
            pageSize = params.pageable?.pageSize,
            hasNext = params.last == false,
            pages = params.content?.map {
                // Each item must carry createdAt, because the !! throws on null and stops the
                // whole page from mapping.
                val timestamp = DateRepresentation.LocalDateTime(
                    dateTimeHelper.parseDateTime(it.createdAt!!)
                )
                NotificationList(
                    description = it.description,
                    id = it.id,
                    reference_id = it.referenceId,
                    receiver = it.receiver,
                    status = it.status,
                    iconStatus = it.iconStatus,
                    title = it.title,
                    type = it.type,
                    unit = it.unit,
                    created_at = timestamp,
                    is_read = it.isRead
                )
            } ?: listOf()
        )
    }
}
