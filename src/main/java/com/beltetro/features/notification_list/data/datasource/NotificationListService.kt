/*
 * Retrofit interface for the notification list. One GET fetches a page of notifications for a
 * property and category, and one PUT marks a single notification as read. Both return the raw
 * Response, so callers check success and read the body themselves.
 */
package com.beltetro.features.notification_list.data.datasource

import com.beltetro.features.notification_list.data.dto.GetPageableNotificationListResponseDTO
import com.beltetro.features.notification_list.data.dto.UpdateIsReadNotificationResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationListService {
    /**
     * Pages are 0-based; query carries the selected category's api value, empty for all.
     */
    @GET("/api/user/notification")
    suspend fun getPageableNotificationList(
        @Query("property") property: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<GetPageableNotificationListResponseDTO>

    /**
     * The id fills the {id} path segment, and no request body is sent.
     */
    @PUT("/api/user/notification/{id}/read")
    suspend fun updateNotificationRead(
        @Path("id") notificationId: Int
    ): Response<UpdateIsReadNotificationResponseDTO>
}
