/*
 * Fetches the CRes record for one property, building and unit as a cold flow that emits Loading
 * first, then either the mapped CResResponse or an Error carrying the HTTP reason phrase. Nothing
 * runs until the flow is collected, and each collection makes a new request.
 */
package com.beltetro.features.home.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.data.mapper.mapToDomainModel
import com.beltetro.features.home.domain.model.CResRequest
import com.beltetro.features.home.domain.model.CResResponse
import com.beltetro.features.home.domain.repository.HomeRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCResUseCase @Inject constructor(
    private val repository: HomeRepository
) : BaseUseCase<CResRequest, Flow<NetworkResource<CResResponse>>> {
    override fun execute(
        params: CResRequest
    ): Flow<NetworkResource<CResResponse>> = flow {
        emit(NetworkResource.Loading())
        val res = repository.getCRes(
            propertyCode = params.propertyCode,
            buildingName = params.buildingName,
            unit = params.unit
        )
        // Only a 200 counts as success, so other 2xx codes such as 204 go to the Error branch.
        if (res.isSuccessful && res.code() == 200) {
            emit(
                NetworkResource.SuccessWithResult(
                    data = res.body()?.mapToDomainModel() as CResResponse
                )
            )
        } else {
            emit(
                NetworkResource.Error(
                    message = res.message()
                )
            )
        }
    }

}
