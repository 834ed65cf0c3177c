/*
 * Implements the visitor management repository as a pass-through to the injected service. Each
 * method forwards its arguments to the matching service call and returns the raw Retrofit
 * Response, with no mapping, retry or error handling. Callers must check the response status and
 * body themselves and convert DTOs with the mapper extensions. Paged listings take a free-form
 * query map and come back wrapped in BasePaginatedResponse, while lookup lists and single-record
 * calls return plain DTOs or lists.
 */
package com.beltetro.features.visitor_management.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.visitor_management.data.datasource.remote.VisitorManagementService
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
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.models.BasePaginatedResponse

import javax.inject.Inject

import retrofit2.Response

/**
 * Receives the service as its only dependency through constructor injection and keeps no cache or
 * state of its own, so every call reaches the service.
 */
class VisitorManagementRepositoryImpl @Inject constructor(
    private val api: VisitorManagementService
) : VisitorManagementRepository {

    /**
     * The returned VehicleDto can be turned into a Vehicle with mapToDomainModel.
     */
    override suspend fun addVehicle(request: AddVehicleRequest): Response<VehicleDto> {
        return api.addVehicle(request)
    }

    override suspend fun addVisit(request: AddVisitRequest): Response<AddVisitDto> {
        return api.addVisit(request)
    }

    override suspend fun addVisitor(request: AddVisitorRequest): Response<VisitorHistoryDto> {
        return api.addVisitor(request)
    }

    /**
     * Cancel and delete return an untyped JsonObject body, so a caller that needs more than the
     * success status must read it by key.
     */
    override suspend fun cancelVisit(id: Int): Response<JsonObject> {
        return api.cancelVisit(id)
    }

    override suspend fun deleteVehicle(id: Int): Response<JsonObject> {
        return api.deleteVehicle(id)
    }

    override suspend fun editVehicle(
        id: Int,
        request: AddVehicleRequest
    ): Response<VehicleDto> {
        // The id selects the vehicle to change, and the request carries its new plate, brand,
        // model and color.
        return api.editVehicle(id, request)
    }

    override suspend fun editVisitor(
        id: Int,
        request: AddVisitorRequest
    ): Response<VisitorHistoryDto> {
        // Editing returns the same VisitorHistoryDto shape as addVisitor, so both results can go
        // through one mapper.
        return api.editVisitor(id, request)
    }

    /**
     * The params map is forwarded as given, so paging and filter keys are whatever the caller puts
     * in it; the pending, vehicle and visitor listings below work the same way.
     */
    override suspend fun getExpectedVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorDto>> {
        return api.getExpectedVisitors(params)
    }

    override suspend fun getPendingVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorDto>> {
        return api.getPendingVisitors(params)
    }

    override suspend fun getPurposeOfVisit(): Response<List<PurposeOfVisitDto>> {
        return api.getPurposeOfVisit()
    }

    /**
     * Like the purpose-of-visit lookup, this returns an unpaged list, with each element mappable
     * through its DTO mapper.
     */
    override suspend fun getRelationToResidentList(): Response<List<RelationshipToResidentDto>> {
        return api.getRelationToResidentList()
    }

    override suspend fun getVehicles(params: HashMap<String, Any>): Response<BasePaginatedResponse<VehicleDto>> {
        return api.getVehicles(params)
    }

    /**
     * Unlike the other calls that take an id, this one takes the id as a String.
     */
    override suspend fun getVisitDetails(id: String): Response<VisitInformationDto> {
        return api.getVisitDetails(id)
    }

    override suspend fun getVisitors(params: HashMap<String, Any>): Response<BasePaginatedResponse<VisitorHistoryDto>> {
        return api.getVisitors(params)
    }

    /**
     * Forwards to the service's respondToWalkInVisit. The reply is a list, and each element can be
     * mapped to RespondToWalkInResponse.
     */
    override suspend fun respondToWalkIn(request: RespondToWalkInRequest): Response<List<RespondToWalkInDto>> {
        return api.respondToWalkInVisit(request)
    }
}
