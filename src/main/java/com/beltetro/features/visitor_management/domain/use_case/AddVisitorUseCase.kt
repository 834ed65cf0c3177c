/*
 * Submits a new visitor and emits Loading, then either a status-code Error or SuccessWithResult
 * with the body mapped to VisitorHistory.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.AddVisitorRequest
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddVisitorUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper,
) : BaseUseCase<AddVisitorRequest, Flow<NetworkResource<VisitorHistory>>> {
    override fun execute(params: AddVisitorRequest): Flow<NetworkResource<VisitorHistory>> = flow {

        emit(NetworkResource.Loading())

        val response = repository.addVisitor(params)

        if (!response.isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
        } else {
            // The cast assumes a body on success. A null body makes the cast throw, and the
            // exception ends the flow in the collector without an Error being emitted.
            val data = response.body()?.mapToDomainModel() as VisitorHistory
            emit(NetworkResource.SuccessWithResult(data))
        }
    }
}
