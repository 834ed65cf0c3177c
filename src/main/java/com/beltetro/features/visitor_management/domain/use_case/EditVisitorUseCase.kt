/*
 * Submits changes to a visitor and returns the updated record as a VisitorHistory. It follows the
 * vehicle edit flow: Loading, then an Error derived from the status code or the mapped success
 * result. Exceptions from the repository call propagate to whoever collects the flow.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.EditVisitorRequest
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditVisitorUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<EditVisitorRequest, Flow<NetworkResource<VisitorHistory>>> {

    override fun execute(params: EditVisitorRequest): Flow<NetworkResource<VisitorHistory>> = flow {
        emit(NetworkResource.Loading())
        val response = repository.editVisitor(params.id, params.request)
        // Only the status decides the branch, so a failed edit never reaches the mapper.
        if (!response.raw().isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
        } else {
            val result: VisitorHistory = response.body()?.mapToDomainModel() as VisitorHistory
            emit(NetworkResource.SuccessWithResult(result))
        }
    }
}
