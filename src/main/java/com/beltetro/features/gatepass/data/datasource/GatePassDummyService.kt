/*
 * Retrofit interface with one suspending GET that fetches a page of gate passes filtered by a text
 * query.
 */
package com.beltetro.features.gatepass.data.datasource

import com.beltetro.features.gatepass.data.dto.GetPageableGatePassResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GatePassDummyService {
    /**
     * Same path, query parameters and response DTO as the paged call in GatePassService.
     */
    @GET("/api/user/gatepass/v2")
    suspend fun getPageableGatePass(
        @Query("page")
        page: Int,
        @Query("size")
        size: Int,
        @Query("query")
        query: String,
    ): Response<GetPageableGatePassResponseDTO>
}
