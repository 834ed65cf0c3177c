/*
 * Retrofit declaration of four profile endpoints: community-residency form progress, the user's
 * unit list, switching the active unit, and updating the user record. Each call suspends and
 * returns the raw Response, so callers must check success and status themselves.
 */
package com.beltetro.features.profile.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.profile.data.dto.CResFormProgressDto
import com.beltetro.features.profile.domain.model.SwitchUnitRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ProfileService {

    @GET("/api/community-residency/user-property/property")
    suspend fun getCResFormProgress(): Response<CResFormProgressDto>

    @GET("/api/user/unit/list")
    suspend fun getUnitList(): Response<List<PropertyUnitDto>>

    @POST("/api/user/switch-unit")
    suspend fun switchUnit(@Body request: SwitchUnitRequest): Response<JsonObject>

    /**
     * Sends an arbitrary JSON body with PUT to the user resource; nothing here checks the body's
     * shape.
     */
    @PUT("/api/user")
    suspend fun updateProfileUrl(@Body body: JsonObject): Response<JsonObject>
}
