/*
 * Declares the Retrofit endpoint that posts a CheckVersionRequest as the request body and returns
 * the whole Response, status code included, with the body as a JsonObject.
 */
package com.beltetro.features.splash.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.splash.domain.model.CheckVersionRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashService {
    @POST("/api/user/check-version")
    suspend fun checkAppVersion(
        @Body request: CheckVersionRequest
    ): Response<JsonObject>


}
