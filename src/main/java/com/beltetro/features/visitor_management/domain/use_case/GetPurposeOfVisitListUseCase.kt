/*
 * Loads the purpose-of-visit options as a cold Flow: Loading first, then one repository call, then
 * either an Error carrying the converted status code or a success with the mapped list.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.PurposeOfVisit
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPurposeOfVisitListUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Unit, Flow<NetworkResource<List<PurposeOfVisit>>>> {
    override fun execute(params: Unit): Flow<NetworkResource<List<PurposeOfVisit>>> = flow {
        emit(NetworkResource.Loading())

        val apiResponse = repository.getPurposeOfVisit()
        if (!apiResponse.isSuccessful) {
            // A failed response ends the flow here, so collectors see only Loading followed by
            // Error.
            emit(NetworkResource.Error(converterHelper.convertStatusCode(apiResponse.code())))
            return@flow
        } else {
            // The body is itself the list; a null body becomes an empty list rather than an error.
            val purposeOfVisits = apiResponse.body()?.map { it.mapToDomainModel() } ?: emptyList()
            emit(NetworkResource.SuccessWithResult(data = purposeOfVisits))
        }
    }
}
