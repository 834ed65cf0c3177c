/*
 * Implements the profile repository by forwarding each call straight to the Retrofit service, with
 * no caching, mapping or error handling. Results come back as raw Response objects, so success
 * checks and body parsing fall to the caller.
 */
package com.beltetro.features.profile.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.profile.data.datasource.remote.ProfileService
import com.beltetro.features.profile.data.dto.CResFormProgressDto
import com.beltetro.features.profile.domain.model.SwitchUnitRequest
import com.beltetro.features.profile.domain.repository.ProfileRepository
import javax.inject.Inject
import retrofit2.Response

class ProfileRepositoryImpl @Inject constructor(
    private val api: ProfileService
) : ProfileRepository {
    override suspend fun getCResProgress(): Response<CResFormProgressDto> {
        return api.getCResFormProgress()
    }

    override suspend fun getUnitList(): Response<List<PropertyUnitDto>> {
        return api.getUnitList()
    }

    override suspend fun switchUnit(request: SwitchUnitRequest): Response<JsonObject> {
        return api.switchUnit(request)
    }

    /**
     * The JsonObject passes through untouched, so whatever fields it carries reach the PUT
     * endpoint.
     */
    override suspend fun updateProfileUrl(body: JsonObject): Response<JsonObject> {
        return api.updateProfileUrl(body)
    }
}
