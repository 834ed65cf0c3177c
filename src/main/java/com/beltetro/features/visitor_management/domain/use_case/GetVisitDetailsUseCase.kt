/*
 * Loads one visit's details for the string passed to execute and reports the outcome as a cold
 * flow: Loading first, then one Error or SuccessWithResult. Both a non-2xx status and a body that
 * cannot be mapped become errors through converterHelper.convertStatusCode. Nothing runs until the
 * flow is collected, and each collection calls the repository again.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.VisitInformation
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetVisitDetailsUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<String, Flow<NetworkResource<VisitInformation>>> {

    override fun execute(params: String): Flow<NetworkResource<VisitInformation>> =
        flow {
            emit(NetworkResource.Loading())

            // Exceptions from this call are not caught here, so they end the flow at the collector
            // right after Loading.
            val response = repository.getVisitDetails(params)

            if (response.raw().isSuccessful.not()) {
                emit(
                    NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code))
                )
            } else {
                // A null body is mapped to an error through converterHelper.
                val domainResponse = response.body()?.mapToDomainModel()
                // A 2xx reply with no usable body still yields an Error; for example, code 200
                // becomes Error(convertStatusCode(200)).
                if (domainResponse == null) {
                    emit(
                        NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code))
                    )
                } else {
                    emit(NetworkResource.SuccessWithResult(domainResponse))
                }
            }
        }
}
