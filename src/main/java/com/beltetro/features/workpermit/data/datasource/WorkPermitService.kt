/*
 * Declares the Retrofit calls for work permits: listing all of them, fetching one by id, fetching
 * a page filtered by a query, and creating one. Each call suspends and returns the raw Response,
 * so callers must check for success and for a body themselves.
 */
package com.beltetro.features.workpermit.data.datasource

import com.beltetro.features.workpermit.data.dto.CreateWorkPermitRequestDTO
import com.beltetro.features.workpermit.data.dto.CreateWorkPermitResponseDTO
import com.beltetro.features.workpermit.data.dto.GetPageableWorkPermitResponseDTO
import com.beltetro.features.workpermit.data.dto.GetWorkPermitInformationResponseDTO
import com.beltetro.features.workpermit.data.dto.WorkPermitInformationResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkPermitService {

    @GET("/api/user/work-permit")
    suspend fun getWorkPermitInformationList(): Response<List<WorkPermitInformationResponseDTO>>

    /**
     * The id goes into the path without being encoded, so the caller must pass a value that is
     * already valid as a URL path segment.
     */
    @GET("/api/user/work-permit/{id}")
    suspend fun getWorkPermitInformation(
        @Path(value = "id", encoded = true) id: String
    ): Response<GetWorkPermitInformationResponseDTO>

    @GET("/api/user/work-permit/v2")
    suspend fun getPageableWorkPermit(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("query") query: String
    ): Response<GetPageableWorkPermitResponseDTO>

    /**
     * Calls the same endpoint as getWorkPermitInformation, but takes a numeric id that Retrofit
     * turns into its string form.
     */
    @GET("/api/user/work-permit/{id}")
    suspend fun getWorkPermitDetails(
        @Path(value = "id", encoded = true) id: Int
    ): Response<GetWorkPermitInformationResponseDTO>

    @POST("/api/user/work-permit/v2")
    suspend fun createNewWorkPermit(
        @Body body: CreateWorkPermitRequestDTO
    ): Response<CreateWorkPermitResponseDTO>
}
