/*
 * Deletes a vehicle by id through the repository as a cold flow that emits Loading, then one Error
 * or SuccessWithResult. Exceptions from the repository call are not caught here and reach the
 * collector.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteVehicleUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Int, Flow<NetworkResource<JsonObject>>> {

    override fun execute(id: Int): Flow<NetworkResource<JsonObject>> = flow {
        emit(NetworkResource.Loading())
        val response = repository.deleteVehicle(id)
        // The branch depends only on the raw status, so the body is cast and emitted only after a
        // successful status.
        if (!response.raw().isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
        } else {
            emit(NetworkResource.SuccessWithResult(response.body() as JsonObject))
        }
    }
}
