/*
 * Fetches a page of expected visitors and maps the response content into domain Visitor objects.
 * The request is flattened into a query map and handed to the repository. After an initial
 * Loading, the reply is emitted either as an Error from the status code or as the mapped list.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.dto.VisitorDto
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorListRequest
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetExpectedVisitorsUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<VisitorListRequest, Flow<NetworkResource<List<Visitor>>>> {

    override fun execute(params: VisitorListRequest): Flow<NetworkResource<List<Visitor>>> = flow {
        emit(NetworkResource.Loading())
        // Request fields map to server keys, with startDate sent as start and endDate as end. The
        // map holds Any, so every value must be non-null.
        val requestParams: HashMap<String, Any> = hashMapOf(
            "page" to params.page,
            "size" to params.size,
            "query" to params.query,
            "status" to params.status,
            "relationship" to params.relationship,
            "start" to params.startDate,
            "end" to params.endDate
        )
        val response = repository.getExpectedVisitors(requestParams)
        if (!response.raw().isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(response.raw().code)))
        } else {
            // A missing body or content gives an empty list, which is still a success. Otherwise
            // each entry is cast to VisitorDto and mapped, so two entries give two Visitors.
            val result: List<Visitor> = response.body()?.content?.map { (it as VisitorDto).mapToDomainModel() } ?: emptyList()
            emit(NetworkResource.SuccessWithResult(result))
        }
    }
}
