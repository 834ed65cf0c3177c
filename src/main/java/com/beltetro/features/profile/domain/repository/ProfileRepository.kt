/*
 * Declares the profile feature's suspend network calls, each returning a raw Retrofit Response so
 * callers check success and status codes themselves.
 */
package com.beltetro.features.profile.domain.repository

import com.google.gson.JsonObject
import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.profile.data.dto.CResFormProgressDto
import com.beltetro.features.profile.domain.model.SwitchUnitRequest

import retrofit2.Response

interface ProfileRepository {
    suspend fun getCResProgress(): Response<CResFormProgressDto>
    suspend fun getUnitList(): Response<List<PropertyUnitDto>>
    /**
     * The body is an untyped JsonObject built by the caller.
     */
    suspend fun updateProfileUrl(body: JsonObject): Response<JsonObject>
    /**
     * SwitchUnitUseCase treats only HTTP 200 from this call as success.
     */
    suspend fun switchUnit(request: SwitchUnitRequest): Response<JsonObject>
}
