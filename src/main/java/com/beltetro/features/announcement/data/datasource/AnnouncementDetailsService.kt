package com.beltetro.features.announcement.data.datasource

import com.beltetro.features.announcement.data.dto.GetAnnouncementDetailsResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AnnouncementDetailsService {
    /**
     * The leading slash resolves against the host root, dropping any path in Retrofit's base URL.
     */
    @GET("/api/user/announcements/{id}")
    suspend fun getAnnouncementDetails(
        @Path("id") announcementId: Int
    ): Response<GetAnnouncementDetailsResponseDTO>
}
