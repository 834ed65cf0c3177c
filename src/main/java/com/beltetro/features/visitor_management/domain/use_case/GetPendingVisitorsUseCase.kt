/*
 * Builds a cold Flow that fetches one page of pending visitors. It emits Loading, sends page, size
 * and query to the repository, then emits either an Error built from the HTTP status code or the
 * mapped visitor list. Each collection repeats the request.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPendingVisitorsUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<PendingVisitorRequest, Flow<NetworkResource<List<Visitor>>>> {
    override fun execute(params: PendingVisitorRequest): Flow<NetworkResource<List<Visitor>>> = flow {
        emit(NetworkResource.Loading())

        // The map's values are typed Any, so page, size and query must all be non-null; for page
        // 0, size 20 and query "ab" the repository gets {page=0, size=20, query=ab}.
        var queryParams = hashMapOf<String, Any>(
            "page" to params.page,
            "size" to params.size,
            "query" to params.query,
        )
        val apiResponse = repository.getPendingVisitors(queryParams)
        if (!apiResponse.isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(apiResponse.code())))
            return@flow
        } else {
            // A missing body or missing content gives an empty list, so a success never carries
            // null.
            val visitors = apiResponse.body()?.content?.map { it.mapToDomainModel() } ?: emptyList()
            emit(NetworkResource.SuccessWithResult(data = visitors))
        }
    }
}
