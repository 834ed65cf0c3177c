/*
 * Retrofit interface for the home backend calls; every method suspends and returns the raw
 * Response, so callers check success themselves. Leading slashes make each path resolve from the
 * host root of the base URL.
 */
package com.beltetro.features.home.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.home.data.dto.AnnouncementDto
import com.beltetro.features.home.data.dto.CResDto
import com.beltetro.features.home.data.dto.PromotionDto
import com.beltetro.shared.models.BasePaginatedResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeService {

    @GET("/api/user/promotion")
    suspend fun getPromotions(): Response<BasePaginatedResponse<PromotionDto>>

    /**
     * Every map entry becomes a query parameter, e.g. page=0&size=20 plus query.
     */
    @GET("/api/user/announcements")
    suspend fun getAnnouncements(@QueryMap params: HashMap<String, Any>): Response<BasePaginatedResponse<AnnouncementDto>>

    @POST("/api/rideshare/sync-user-token")
    suspend fun sendFcmToken(@Body body: JsonObject): Response<JsonObject>

    /**
     * The three path values are URL-encoded into the address.
     */
    @GET("/api/community-residency/user-property/property/{property_code}/building/{building_name}/unit/{unit}/user-type")
    suspend fun getCRes(
        @Path("property_code") propertyCode: String,
        @Path("building_name") buildingName: String,
        @Path("unit") unit: String
    ): Response<CResDto>

    /**
     * Returns an unparsed body, leaving its format to the caller.
     */
    @GET("/api/user/notification/count")
    suspend fun getUnreadNotificationsCount(
        @Query("property") property: String
    ): Response<ResponseBody>
}
