/*
 * Declares the suspend calls for visits, visitors, walk-in responses, vehicles and lookup lists.
 * Each call returns the raw Retrofit Response, so the use cases decide success from isSuccessful
 * and the status code, and read body or errorBody themselves. Paginated lists take a query map and
 * come back wrapped in BasePaginatedResponse. Add and edit calls share one request model, and
 * edits take the target id as a separate argument.
 */
package com.beltetro.features.visitor_management.domain.repository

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

interface VisitorManagementRepository {

    /**
     * The caller supplies the whole query map, and this contract fixes neither its keys nor its
     * value types beyond Any.
     */
    suspend fun getVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorHistoryDto>>
    suspend fun getExpectedVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorDto>>
    suspend fun getPendingVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorDto>>
    suspend fun respondToWalkIn(requestBody: RespondToWalkInRequest): Response<List<RespondToWalkInDto>>
    /**
     * The visit id is a String here but an Int for cancelVisit, so a caller holding one form must
     * convert it before calling the other.
     */
    suspend fun getVisitDetails(visitId: String): Response<VisitInformationDto>
    suspend fun cancelVisit(visitId: Int): Response<JsonObject>
    suspend fun getRelationToResidentList(): Response<List<RelationshipToResidentDto>>
    suspend fun addVisitor(req: AddVisitorRequest): Response<VisitorHistoryDto>
    /**
     * Takes the same request model as addVisitor and sends the visitor id separately.
     */
    suspend fun editVisitor(visitorId: Int, req: AddVisitorRequest): Response<VisitorHistoryDto>
    suspend fun addVisit(req: AddVisitRequest): Response<AddVisitDto>

    //vehicle
    suspend fun getVehicles(params: HashMap<String, Any>): Response<BasePaginatedResponse<VehicleDto>>
    suspend fun addVehicle(req: AddVehicleRequest): Response<VehicleDto>
    /**
     * Takes the same request model as addVehicle and sends the vehicle id separately.
     */
    suspend fun editVehicle(vehicleId: Int, req: AddVehicleRequest): Response<VehicleDto>
    suspend fun deleteVehicle(vehicleId: Int): Response<JsonObject>

    //helper
    suspend fun getPurposeOfVisit(): Response<List<PurposeOfVisitDto>>


}
