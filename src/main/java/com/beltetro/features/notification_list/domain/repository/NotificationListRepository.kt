/*
 * Declares the notification data contract: a paging source keyed by Int page numbers and filtered
 * by a property and a query, and a call that marks one notification read.
 */
package com.beltetro.features.notification_list.domain.repository

import androidx.paging.PagingSource
import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.notification_list.domain.model.NotificationList
import com.beltetro.features.notification_list.presentation.NotificationListDetails

interface NotificationListRepository {

    fun getPageableNotificationList(
        property: String,
        query: String
    ): PagingSource<Int, NotificationList>

    /**
     * Suspends until the update ends, then returns either the notification's details or a network
     * error.
     */
    suspend fun updateIsReadNotification(notificationId: Int): Result<NotificationListDetails, DataError.Network>

}
