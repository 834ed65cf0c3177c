/*
 * Sends an edited vehicle to the repository and turns the reply into a domain Vehicle. It emits
 * Loading first, then either an Error built from the HTTP status code or the mapped result. The
 * flow is cold, so each collection repeats the edit request.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.EditVehicleRequest
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditVehicleUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<EditVehicleRequest, Flow<NetworkResource<Vehicle>>> {

    override fun execute(params: EditVehicleRequest): Flow<NetworkResource<Vehicle>> = flow {
        emit(NetworkResource.Loading())
        // The target id travels separately from the payload, though both come from the same
        // EditVehicleRequest.
        val response = repository.editVehicle(params.id, params.request)
        if (!response.raw().isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
        } else {
            // The body is mapped from its data form into Vehicle before it is emitted.
            val result: Vehicle = response.body()?.mapToDomainModel() as Vehicle
            emit(NetworkResource.SuccessWithResult(result))
        }
    }
}
