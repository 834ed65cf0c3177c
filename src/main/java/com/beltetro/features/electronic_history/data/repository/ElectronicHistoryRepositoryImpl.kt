/*
 * Acts as the data-layer repository for electronic history by passing each call straight to the
 * Retrofit service and returning the raw Response, so callers check status and body and map the
 * DTOs themselves.
 */
package com.beltetro.features.electronic_history.data.repository

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService
import com.beltetro.features.electronic_history.data.dto.ElectronicHistoryItemDto
import com.beltetro.features.electronic_history.data.dto.UserPropertyDto
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository
import com.beltetro.shared.models.BasePaginatedResponse
import retrofit2.Response
import javax.inject.Inject

class ElectronicHistoryRepositoryImpl @Inject constructor(
    private val api: ElectronicHistoryService
) : ElectronicHistoryRepository {

    /**
     * The query map is forwarded unchanged, so paging and filter keys are whatever the caller puts
     * in.
     */
    override suspend fun getElectronicHistory(queryParams: HashMap<String, Any>): Response<BasePaginatedResponse<ElectronicHistoryItemDto>> =
        api.getElectronicHistory(queryParams)

    override suspend fun getUserAcquiredProperty(): Response<List<UserPropertyDto>> =
        api.getUserAcquiredProperty()

}
