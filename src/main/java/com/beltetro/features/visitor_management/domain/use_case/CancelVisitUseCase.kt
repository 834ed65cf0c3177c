/*
 * Cancels the visit whose Int id is passed to execute, emitting Loading and then either a
 * status-code Error or the response's JsonObject unchanged.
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

class CancelVisitUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper,
) : BaseUseCase<Int, Flow<NetworkResource<JsonObject>>> {
    override fun execute(params: Int): Flow<NetworkResource<JsonObject>> = flow {

        emit(NetworkResource.Loading())

        val response = repository.cancelVisit(params)

        if (!response.isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
        } else {
            // The body is not inspected. If it is null, the cast throws and the collector receives
            // that exception instead of an Error.
            emit(NetworkResource.SuccessWithResult(response.body() as JsonObject))
        }
    }
}
