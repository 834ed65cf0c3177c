/*
 * Declares a suspending lookup that returns one announcement's details or a network error, keyed
 * by integer id.
 */
package com.beltetro.features.announcement.domain.repository

import com.beltetro.core.util.DataError
import com.beltetro.core.util.Result
import com.beltetro.features.announcement.domain.model.AnnouncementDetails

interface AnnouncementDetailsRepository {
    suspend fun getAnnouncementDetails(announcementId: Int): Result<AnnouncementDetails, DataError.Network>
}
