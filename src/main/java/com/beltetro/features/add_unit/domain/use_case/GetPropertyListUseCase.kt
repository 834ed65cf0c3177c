/*
 * Fetches the property list through the repository and exposes it as a flow that emits Loading,
 * then either the mapped domain list or an error message. Unlike the add-unit use case, it never
 * reads the error body, so every failure goes through ConverterHelper's status-code conversion.
 */
package com.beltetro.features.add_unit.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.add_unit.data.mapper.mapToDomainModel
import com.beltetro.features.add_unit.domain.model.PropertyListItem
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetPropertyListUseCase @Inject constructor(
    private val repository: PropertyUnitRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Unit, Flow<NetworkResource<List<PropertyListItem>>>> {
    override fun execute(params: Unit): Flow<NetworkResource<List<PropertyListItem>>> =
        flow {
            emit(NetworkResource.Loading())
            try {
                val response = repository.getPropertyList()
                if (response.isSuccessful) {
                    // A successful response with no body yields an empty list rather than an
                    // error.
                    val list = response.body()?.map { it.mapToDomainModel() } ?: emptyList()
                    emit(NetworkResource.SuccessWithResult(list))
                } else {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
                }
            } catch (e: Exception) {
                // Exceptions without an HTTP code, such as connection failures, are reported as
                // status 500.
                emit(
                    NetworkResource.Error(
                        converterHelper.convertStatusCode(
                            (e as? HttpException)?.code() ?: 500
                        )
                    )
                )
            }
        }
}
