/*
 * Loads promotions each time the flow is collected, emitting Loading and then either the returned
 * page's content mapped to Promotion models or an Error holding the HTTP reason phrase.
 */
package com.beltetro.features.home.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.home.data.mapper.mapToDomainModel
import com.beltetro.features.home.domain.model.Promotion
import com.beltetro.features.home.domain.repository.HomeRepository
import com.beltetro.shared.base.BaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPromotionsUseCase @Inject constructor(
    private val repository: HomeRepository
) : BaseUseCase<Unit, Flow<NetworkResource<List<Promotion>>>> {
    override fun execute(
        params: Unit
    ): Flow<NetworkResource<List<Promotion>>> {
        return flow {
            emit(NetworkResource.Loading())
            val res = repository.getPromotions()
            // Only status 200 is treated as success; any other code, including other 2xx codes,
            // emits Error.
            if (res.isSuccessful && res.code() == 200) {
                // A missing body or content yields an empty list, so a reply with no promotions
                // still arrives as SuccessWithResult.
                val a = res.body()?.content?.map { it.mapToDomainModel() }?: listOf()
                emit(
                    NetworkResource.SuccessWithResult(
                        data = a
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
}
