/*
 * Declares the suspend calls the home use cases make for announcements, promotions, CRes lookup,
 * unread notification count and FCM token upload; each returns the raw Retrofit Response, so
 * callers check the status and body themselves.
 */
package com.beltetro.features.home.domain.repository

import com.google.gson.JsonObject
import com.beltetro.features.home.data.dto.AnnouncementDto
import com.beltetro.features.home.data.dto.CResDto
import com.beltetro.features.home.data.dto.PromotionDto
import com.beltetro.shared.models.BasePaginatedResponse
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

interface HomeRepository {
    suspend fun getAnnouncements(
        queryParams: HashMap<String, Any>
    ): Response<BasePaginatedResponse<AnnouncementDto>>

    /**
     * Takes no paging parameters, and GetPromotionsUseCase reads only the content of the page it
     * gets back.
     */
    suspend fun getPromotions(): Response<BasePaginatedResponse<PromotionDto>>

    suspend fun getCRes(
        propertyCode: String,
        buildingName: String,
        unit: String
    ): Response<CResDto>

    //notifications
    suspend fun getUnreadNotificationsCount(
        userId: String
    ): Response<ResponseBody>

    suspend fun sendFcmToken(
        queryMap: JsonObject
    ): Response<JsonObject>

}
