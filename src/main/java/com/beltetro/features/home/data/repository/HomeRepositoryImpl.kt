/*
 * Implements HomeRepository by forwarding each call straight to the Retrofit HomeService and
 * returning its Response unchanged; no status code is checked and no DTO is mapped to a domain
 * model in this class.
 */
package com.beltetro.features.home.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.home.data.datasource.remote.HomeService
import com.beltetro.features.home.data.dto.AnnouncementDto
import com.beltetro.features.home.data.dto.CResDto
import com.beltetro.features.home.data.dto.PromotionDto
import com.beltetro.features.home.domain.repository.HomeRepository
import com.beltetro.shared.models.BasePaginatedResponse

import java.util.HashMap

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Dagger supplies the HomeService, and RepositoryModule also calls this constructor directly.
 */
class HomeRepositoryImpl @Inject constructor(
    private val api: HomeService
) : HomeRepository {

    override suspend fun getAnnouncements(queryParams: HashMap<String, Any>): Response<BasePaginatedResponse<AnnouncementDto>> {
        return api.getAnnouncements(queryParams)
    }

    override suspend fun getPromotions(): Response<BasePaginatedResponse<PromotionDto>> {
        return api.getPromotions()
    }

    /**
     * The unread count arrives as a raw ResponseBody, so the caller must read and parse it, and an
     * OkHttp ResponseBody can be consumed only once.
     */
    override suspend fun getUnreadNotificationsCount(userId: String): Response<ResponseBody> {
        return api.getUnreadNotificationsCount(userId)
    }

    override suspend fun getCRes(
        propertyCode: String,
        buildingCode: String,
        nameAlias: String
    ): Response<CResDto> {
        return api.getCRes(propertyCode, buildingCode, nameAlias)
    }

    /**
     * The token is sent as a free-form JsonObject, so its field names are not checked here.
     */
    override suspend fun sendFcmToken(tokenBody: JsonObject): Response<JsonObject> {
        return api.sendFcmToken(tokenBody)
    }

}
