/*
 * Declares the Retrofit endpoint that posts form request data and returns the form URL response.
 */
package com.beltetro.features.cres.data.datasource

import com.beltetro.features.cres.data.dto.CommunityResidenceFormRequestDTO
import com.beltetro.features.cres.data.dto.CommunityResidenceFormResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CommunityResidenceService {

    /**
     * The leading slash makes this path replace any path in the Retrofit base URL, keeping its
     * host.
     */
    @POST("/api/community-residency/fetch-forms-url")
    suspend fun getFormUrl(@Body body: CommunityResidenceFormRequestDTO): Response<CommunityResidenceFormResponseDTO>

}
