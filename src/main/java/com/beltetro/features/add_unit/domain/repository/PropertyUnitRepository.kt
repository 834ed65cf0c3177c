/*
 * Contract for the add-unit network calls: fetching properties, submitting a unit, verifying it
 * and resending the code. Each returns a raw Retrofit Response, mostly with Gson JsonObject
 * bodies.
 */
package com.beltetro.features.add_unit.domain.repository

import com.google.gson.JsonObject
import com.beltetro.features.add_unit.data.dto.PropertyListItemDto
import retrofit2.Response

interface PropertyUnitRepository {

    suspend fun getPropertyList(): Response<List<PropertyListItemDto>>

    suspend fun addUnit(body: JsonObject): Response<JsonObject>

    suspend fun verifyAddUnit(body: JsonObject): Response<JsonObject>

    suspend fun resendVerificationCode(body: JsonObject): Response<JsonObject>
}
