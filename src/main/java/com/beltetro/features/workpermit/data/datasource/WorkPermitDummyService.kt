/*
 * Declares a Retrofit interface with a single suspend call that fetches one page of work permits,
 * filtered by a query string.
 */
package com.beltetro.features.workpermit.data.datasource

import com.beltetro.features.workpermit.data.dto.GetPageableWorkPermitResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WorkPermitDummyService {

    @GET("/api/user/work-permit/v2")
    suspend fun getPageableWorkPermit(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("query") query: String
    ): Response<GetPageableWorkPermitResponseDTO>
}
