/*
 * Implements the domain repository by forwarding each call straight to the Retrofit service. It
 * returns the raw Response so callers inspect status codes and error bodies themselves. The list
 * call still returns DTOs, and the use case maps them to domain models afterwards.
 */
package com.beltetro.features.add_unit.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService
import com.beltetro.features.add_unit.data.dto.PropertyListItemDto
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository
import javax.inject.Inject
import retrofit2.Response

class PropertyUnitRepositoryImpl @Inject constructor(
    private val api: PropertyUnitService
) : PropertyUnitRepository {
    override suspend fun getPropertyList(): Response<List<PropertyListItemDto>> {
        return api.getPropertyList()
    }

    override suspend fun addUnit(body: JsonObject): Response<JsonObject> {
        return api.addUnit(body)
    }

    override suspend fun verifyAddUnit(body: JsonObject): Response<JsonObject> {
        return api.verifyAddUnit(body)
    }

    override suspend fun resendVerificationCode(body: JsonObject): Response<JsonObject> {
        return api.resendVerificationCode(body)
    }
}
