/*
 * Declares the Retrofit endpoints for entry history and for the user's acquired property.
 */
package com.beltetro.features.electronic_history.data.datasource.remote

import com.beltetro.features.electronic_history.data.dto.ElectronicHistoryItemDto
import com.beltetro.features.electronic_history.data.dto.UserPropertyDto
import com.beltetro.shared.models.BasePaginatedResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ElectronicHistoryService {
    /**
     * Each entry of params becomes a query parameter; the paging source passes page, size and
     * filter. A non-success response leaves body() null.
     */
    @GET("/api/entry/history")
    suspend fun getElectronicHistory(
        @QueryMap params: HashMap<String, Any>,
    ) : Response<BasePaginatedResponse<ElectronicHistoryItemDto>>

    @GET("/api/user/acquired-property")
    suspend fun getUserAcquiredProperty(): Response<List<UserPropertyDto>>
}
