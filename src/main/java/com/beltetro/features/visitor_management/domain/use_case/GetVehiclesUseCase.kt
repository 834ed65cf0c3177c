/*
 * Fetches one page of vehicles as a cold Flow, following the same pattern as the pending-visitor
 * lookup. It emits Loading, then sends a paged query through the repository, then emits either an
 * Error from the status code or the mapped list from the page's content.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.VehicleListRequest
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetVehiclesUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper,
) : BaseUseCase<VehicleListRequest, Flow<NetworkResource<List<Vehicle>>>> {

    override fun execute(params: VehicleListRequest): Flow<NetworkResource<List<Vehicle>>> = flow {
        emit(NetworkResource.Loading())

        // Page, size and query go in as-is under these keys; no defaults are added, so the
        // repository sees exactly the request's values.
        var queryParams = hashMapOf<String, Any>(
            "page" to params.page,
            "size" to params.size,
            "query" to params.query,
        )

        val apiResponse = repository.getVehicles(queryParams)
        if (!apiResponse.isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(apiResponse.code())))
            return@flow
        } else {
            // The list comes from the body's content field; a null body or null content yields an
            // empty success, not an Error.
            val vehicles = apiResponse.body()?.content?.map { it.mapToDomainModel() } ?: emptyList()
            emit(NetworkResource.SuccessWithResult(data = vehicles))
        }
    }
}
