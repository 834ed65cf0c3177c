/*
 * Declares the Retrofit endpoints for visits, visitors, vehicles and two lookup lists. Retrofit
 * generates the implementation, and each suspend call returns the raw Response, so callers must
 * check the status and read the body themselves. Every path starts with a slash, so Retrofit
 * resolves it against the host root of the base URL and drops any path segment the base URL
 * carries.
 */
package com.beltetro.features.visitor_management.data.datasource.remote

import com.google.gson.JsonObject
import com.beltetro.features.visitor_management.data.dto.AddVisitDto
import com.beltetro.features.visitor_management.data.dto.PurposeOfVisitDto
import com.beltetro.features.visitor_management.data.dto.RelationshipToResidentDto
import com.beltetro.features.visitor_management.data.dto.RespondToWalkInDto
import com.beltetro.features.visitor_management.data.dto.VehicleDto
import com.beltetro.features.visitor_management.data.dto.VisitInformationDto
import com.beltetro.features.visitor_management.data.dto.VisitorDto
import com.beltetro.features.visitor_management.data.dto.VisitorHistoryDto
import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitRequest
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInRequest
import com.beltetro.shared.models.BasePaginatedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface VisitorManagementService {

    /**
     * The lookup lists under the admin prefix take no parameters and return the whole list without
     * paging.
     */
    @GET("/api/admin/relationship-to-resident/list")
    suspend fun getRelationToResidentList(
    ): Response<List<RelationshipToResidentDto>>

    @GET("/api/admin/purpose-of-visit/list")
    suspend fun getPurposeOfVisit(
    ): Response<List<PurposeOfVisitDto>>

    /**
     * The request domain model is serialized directly as the JSON body by the configured
     * converter.
     */
    @POST("/api/user/visitor/visit")
    suspend fun addVisit(
        @Body addVisitRequest: AddVisitRequest,
    ): Response<AddVisitDto>

    @POST("/api/user/visitor")
    suspend fun addVisitor(
        @Body addVisitorRequest: AddVisitorRequest,
    ): Response<VisitorHistoryDto>

    @POST("/api/user/vehicle")
    suspend fun addVehicle(
        @Body addVehicleRequest: AddVehicleRequest,
    ): Response<VehicleDto>

    /**
     * The id fills {id} in the path, and an edit sends the same request body shape as a create.
     */
    @PUT("/api/user/vehicle/{id}")
    suspend fun editVehicle(
        @Path("id") id: Int,
        @Body addVehicleRequest: AddVehicleRequest,
    ): Response<VehicleDto>

    @PUT("/api/user/visitor/{id}")
    suspend fun editVisitor(
        @Path("id") id: Int,
        @Body addVisitorRequest: AddVisitorRequest,
    ): Response<VisitorHistoryDto>

    /**
     * Delete and cancel return an untyped JsonObject, so callers read no typed fields from the
     * reply.
     */
    @DELETE("/api/user/vehicle/{id}")
    suspend fun deleteVehicle(
        @Path("id") id: Int,
    ): Response<JsonObject>

    @PUT("/api/user/visitor/{id}/cancel")
    suspend fun cancelVisit(
        @Path("id") id: Int,
    ): Response<JsonObject>

    /**
     * Each map entry becomes a query parameter, with its value converted by toString. A null key
     * or value makes Retrofit throw. Results come back as one BasePaginatedResponse page.
     */
    @GET("/api/user/visitor/visit")
    suspend fun getExpectedVisitors(
        @QueryMap queryMap: HashMap<String, Any>,
    ): Response<BasePaginatedResponse<VisitorDto>>

    @GET("/api/user/visitor")
    suspend fun getVisitors(
        @QueryMap queryMap: HashMap<String, Any>,
    ): Response<BasePaginatedResponse<VisitorHistoryDto>>

    @GET("/api/user/vehicle")
    suspend fun getVehicles(
        @QueryMap queryMap: HashMap<String, Any>,
    ): Response<BasePaginatedResponse<VehicleDto>>

    @GET("/api/user/visitor/visit-pending")
    suspend fun getPendingVisitors(
        @QueryMap queryMap: HashMap<String, Any>,
    ): Response<BasePaginatedResponse<VisitorDto>>

    /**
     * Unlike the other {id} paths, this one takes a String id.
     */
    @GET("/api/user/visitor/{id}/details")
    suspend fun getVisitDetails(
        @Path("id") id: String,
    ): Response<VisitInformationDto>

    /**
     * The reply to a walk-in response is a list of results, not a single object.
     */
    @PUT("/api/user/visitor/walk-in/respond")
    suspend fun respondToWalkInVisit(
        @Body requestBody: RespondToWalkInRequest,
    ): Response<List<RespondToWalkInDto>>
}
