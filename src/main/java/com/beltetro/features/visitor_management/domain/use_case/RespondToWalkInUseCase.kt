/*
 * Sends a reply to a walk-in request and turns the server's answer into a flow of Loading,
 * followed by either Error or a list of mapped RespondToWalkInResponse items. The repository call
 * runs only when the flow is collected, so each new collection sends the request again.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInRequest
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInResponse
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class RespondToWalkInUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<RespondToWalkInRequest, Flow<NetworkResource<List<RespondToWalkInResponse>>>> {

    override fun execute(params: RespondToWalkInRequest): Flow<NetworkResource<List<RespondToWalkInResponse>>> =
        flow {
            emit(NetworkResource.Loading())

            val response = repository.respondToWalkIn(params)

            // For non-2xx codes, the body is never read; for example, a 404 becomes
            // Error(convertStatusCode(404)).
            if (response.raw().isSuccessful.not()) {
                emit(
                    NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code))
                )
            } else {
                // A null body becomes an empty list, so success is reported even when there is
                // nothing to map.
                val domainResponse = response.body()?.map { it.mapToDomainModel() } ?: listOf()
                emit(NetworkResource.SuccessWithResult(domainResponse))
            }
        }
}
