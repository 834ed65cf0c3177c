/*
 * Maps the mark-as-read response for the repository; the response's content is never read, and
 * each call returns a new NotificationListDetails built with no arguments.
 */
package com.beltetro.features.notification_list.data.mapper

import com.beltetro.features.notification_list.data.dto.UpdateIsReadNotificationResponseDTO
import com.beltetro.features.notification_list.presentation.NotificationListDetails
import com.beltetro.shared.base.BaseMapper
import javax.inject.Inject

class UpdateIsReadNotificationMapper @Inject constructor() :
    BaseMapper<UpdateIsReadNotificationResponseDTO, NotificationListDetails> {
    override fun map(params: UpdateIsReadNotificationResponseDTO): NotificationListDetails {
        return NotificationListDetails()
    }
}
