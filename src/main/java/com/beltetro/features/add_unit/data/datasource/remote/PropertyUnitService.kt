package com.beltetro.features.add_unit.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.add_unit.data.dto.PropertyListItemDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Add-unit endpoints. The bodies are free-form JsonObjects built by the view model.
 */
interface PropertyUnitService {

    @GET("/api/user/unit/property-list")
    suspend fun getPropertyList(): Response<List<PropertyListItemDto>>

    /**
     * Sends an ADD_UNIT verification code to the user's e-mail for the given customer account.
     */
    @POST("/api/user/unit/add")
    suspend fun addUnit(@Body body: JsonObject): Response<JsonObject>

    @POST("/api/user/unit/verify")
    suspend fun verifyAddUnit(@Body body: JsonObject): Response<JsonObject>

    @POST("/api/user/unit/resend-code")
    suspend fun resendVerificationCode(@Body body: JsonObject): Response<JsonObject>
}
