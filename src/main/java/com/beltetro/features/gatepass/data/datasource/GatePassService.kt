/*
 * Retrofit interface for the gate-pass API: it creates a pass from a JSON body, fetches a page of
 * passes by page, size and query, and fetches one pass by id. Each call suspends and returns the
 * raw Response, so callers must check success and the body themselves.
 */
package com.beltetro.features.gatepass.data.datasource

import com.beltetro.features.gatepass.data.dto.CreateGatePassRequestDTO
import com.beltetro.features.gatepass.data.dto.CreateGatePassResponseDTO
import com.beltetro.features.gatepass.data.dto.GetGatePassDetailsResponseDTO
import com.beltetro.features.gatepass.data.dto.GetPageableGatePassResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GatePassService {
    @POST("/api/user/gatepass")
    suspend fun createGatePass(
        @Body
        createGatePass: CreateGatePassRequestDTO,
    ): Response<CreateGatePassResponseDTO>

    @GET("/api/user/gatepass/v2")
    suspend fun getPageableGatePass(
        @Query("page")
        page: Int,
        @Query("size")
        size: Int,
        @Query("query")
        query: String,
    ): Response<GetPageableGatePassResponseDTO>

    /**
     * encoded = true skips URL-encoding, and an Int id has no characters that would need it.
     */
    @GET("/api/user/gatepass/{id}")
    suspend fun getGatePassDetails(
        @Path(value = "id", encoded = true)
        id: Int,
    ): Response<GetGatePassDetailsResponseDTO>
}
