/*
 * Loads the relation-to-resident options the same way. It emits Loading and calls the repository
 * once per collection. A non-successful response becomes an Error from its status code, and a
 * successful one becomes a list of mapped domain items.
 */
package com.beltetro.features.visitor_management.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.visitor_management.data.mapper.mapToDomainModel
import com.beltetro.features.visitor_management.domain.model.RelationshipToResident
import com.beltetro.features.visitor_management.domain.repository.VisitorManagementRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRelationToResidentListUseCase @Inject constructor(
    private val repository: VisitorManagementRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Unit, Flow<NetworkResource<List<RelationshipToResident>>>> {
    override fun execute(params: Unit): Flow<NetworkResource<List<RelationshipToResident>>> = flow {
        emit(NetworkResource.Loading())

        // Exceptions thrown by this call are not caught here and reach the collector of the flow.
        val apiResponse = repository.getRelationToResidentList()
        if (!apiResponse.isSuccessful) {
            emit(NetworkResource.Error(converterHelper.convertStatusCode(apiResponse.code())))
            return@flow
        } else {
            // Each body element is mapped to a RelationshipToResident; a null body gives an empty
            // success list rather than an Error.
            val purposeOfVisits = apiResponse.body()?.map { it.mapToDomainModel() } ?: emptyList()
            emit(NetworkResource.SuccessWithResult(data = purposeOfVisits))
        }
    }
}
