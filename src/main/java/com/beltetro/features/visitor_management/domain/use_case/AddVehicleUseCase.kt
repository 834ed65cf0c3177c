/*
 * Wraps the add-vehicle call in a cold Flow. Once collected, it emits Loading and then either an
 * Error or SuccessWithResult holding the body mapped to a Vehicle.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddVehicleUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper,
) : BaseUseCase<AddVehicleRequest, Flow<NetworkResource<Vehicle>>> {
    override fun execute(params: AddVehicleRequest): Flow<NetworkResource<Vehicle>> = flow {

        emit(NetworkResource.Loading())

        // This call runs only when the flow is collected. An exception thrown by the call is not
        // caught here and reaches the collector, so no Error is emitted for it.
        val response = repository.addVehicle(params)

        if (!response.isSuccessful) {
            // convertStatusCode turns the HTTP code, for example 404, into the message carried by
            // Error.
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
        } else {
            // A successful response with no body is mapped to an error through converterHelper.
            val data = response.body()?.mapToDomainModel()
            if (data == null) {
                emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
            } else {
                emit(NetworkResource.SuccessWithResult(data))
            }
        }
    }
}
