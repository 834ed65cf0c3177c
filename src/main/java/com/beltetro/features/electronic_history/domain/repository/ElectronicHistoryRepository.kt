/*
 * Declares two suspending data calls: the user's acquired properties, and paginated history driven
 * by a free-form query map. Both return raw Retrofit responses, so callers check success
 * themselves.
 */
package com.beltetro.features.electronic_history.domain.repository

import com.beltetro.features.electronic_history.data.dto.ElectronicHistoryItemDto
import com.beltetro.features.electronic_history.data.dto.UserPropertyDto
import com.beltetro.shared.models.BasePaginatedResponse

import java.util.HashMap

import retrofit2.Response

interface ElectronicHistoryRepository {
    suspend fun getUserAcquiredProperty(): Response<List<UserPropertyDto>>
    suspend fun getElectronicHistory(params: HashMap<String, Any>): Response<BasePaginatedResponse<ElectronicHistoryItemDto>>
}
