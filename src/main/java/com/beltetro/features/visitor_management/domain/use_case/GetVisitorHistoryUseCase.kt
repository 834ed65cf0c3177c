/*
 * Fetches visitor history for a map of query values and emits Loading, then either an Error built
 * from the HTTP status code or the mapped list of VisitorHistory items. Unlike the visit-details
 * path, a missing body or missing content is not treated as an error here.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.VisitorHistory
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetVisitorHistoryUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<HashMap<String, Any>, Flow<NetworkResource<List<VisitorHistory>>>> {

    override fun execute(params: HashMap<String, Any>): Flow<NetworkResource<List<VisitorHistory>>> =
        flow {
            emit(NetworkResource.Loading())

            // The params map is passed through unchanged, and its keys and values are not checked
            // here.
            val response = repository.getVisitors(params)

            if (response.raw().isSuccessful.not()) {
                emit(
                    NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code))
                )
            } else {
                // If the body or its content is null, the collector gets SuccessWithResult with an
                // empty list, which looks the same as a result with zero visitors.
                val domainResponse = response.body()?.content?.map { it.mapToDomainModel() } ?: listOf()
                emit(NetworkResource.SuccessWithResult(domainResponse))
            }
        }
}
