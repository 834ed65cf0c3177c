/*
 * Declares the Retrofit endpoints for household members: create, paged search, details, update,
 * status change and reactivation. Every call is a suspend function returning Response, so callers
 * read the HTTP status and body themselves instead of catching exceptions for non-2xx replies.
 * Paths begin with "/", so Retrofit resolves them against the base URL's host root.
 */
package com.beltetro.features.household.data.datasource

import com.beltetro.features.household.data.dto.CancelHouseholdMemberRequestDTO
import com.beltetro.features.household.data.dto.CancelHouseholdMemberResponseDTO
import com.beltetro.features.household.data.dto.CreateHouseholdMemberRequestDTO
import com.beltetro.features.household.data.dto.CreateHouseholdResponseDTO
import com.beltetro.features.household.data.dto.GetHouseholdDetailsResponseDTO
import com.beltetro.features.household.data.dto.UpdateHouseholdReactivateRequestDTO
import com.beltetro.features.household.data.dto.UpdateHouseholdRequestDTO
import com.beltetro.features.household.data.dto.UpdateHouseholdResponseDTO
import com.beltetro.features.sample.data.dto.GetPageableHouseholdResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HouseholdService {
    @POST("/api/user/household-member")
    suspend fun createHousehold(
        @Body request: CreateHouseholdMemberRequestDTO
    ): Response<CreateHouseholdResponseDTO>

    /**
     * All four query parameters are non-null and are therefore sent on every request.
     */
    @GET("/api/user/household-member")
    suspend fun getPageableHousehold(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("query") query: String,
        @Query("values") values: String,
    ): Response<GetPageableHouseholdResponseDTO>

    /**
     * With encoded = true, the id is inserted into the path without URL-encoding.
     */
    @GET("/api/user/household-member/{id}")
    suspend fun getHouseholdDetails(
        @Path(value = "id", encoded = true) id: Int,
    ): Response<GetHouseholdDetailsResponseDTO>

    /**
     * Update and change-status take the id as a String, while details and reactivate take an Int.
     */
    @PUT("/api/user/household-member/{id}")
    suspend fun updateHousehold(
        @Path(value = "id", encoded = true) id: String,
        @Body request: UpdateHouseholdRequestDTO
    ): Response<UpdateHouseholdResponseDTO>

    /**
     * Change-status and reactivate decode into the same response DTO.
     */
    @PUT("/api/user/household-member/{id}/change-status")
    suspend fun updateCancelCreateHousehold(
        @Path(value = "id", encoded = true) id: String,
        @Body request: CancelHouseholdMemberRequestDTO
    ): Response<CancelHouseholdMemberResponseDTO>

    @PUT("/api/user/household-member/{id}/reactivate")
    suspend fun updateReactivateHousehold(
        @Path(value = "id", encoded = true) id: Int,
        @Body request: UpdateHouseholdReactivateRequestDTO
    ): Response<CancelHouseholdMemberResponseDTO>
}
