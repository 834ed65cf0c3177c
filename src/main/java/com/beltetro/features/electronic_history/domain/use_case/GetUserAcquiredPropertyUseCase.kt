/*
 * Fetches the user's acquired properties as a cold flow: first a loading state, then either the
 * mapped list or an error built from an HTTP status code. On success the list always begins with a
 * synthetic "All Properties" entry, ahead of the server items.
 */
package com.beltetro.features.electronic_history.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.electronic_history.data.mapper.mapToDomainModel
import com.beltetro.features.electronic_history.domain.model.UserProperty
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class GetUserAcquiredPropertyUseCase @Inject constructor(
    private val repository: ElectronicHistoryRepository,
    private val converterHelper: ConverterHelper
): BaseUseCase<Unit, Flow<NetworkResource<List<UserProperty>>>> {
    override fun execute(params: Unit): Flow<NetworkResource<List<UserProperty>>> {
        return flow<NetworkResource<List<UserProperty>>> {
            emit(NetworkResource.Loading())
            try {
                val response = repository.getUserAcquiredProperty()
                // A non-2xx reply ends the flow after one error. For example, a 404 emits Loading,
                // then Error built from 404, and nothing more.
                if(!response.isSuccessful) {
                    emit(NetworkResource.Error(converterHelper.convertStatusCode(response.code())))
                    return@flow
                }

                // Index 0 holds a synthetic entry with id 0 and a blank code. Server items
                // therefore start at index 1, and a successful list is never empty.
                val dataList = mutableListOf<UserProperty>().apply {
                    add(index = 0,
                        element = UserProperty(
                            id = 0,
                            name = "All Properties",
                            code = ""
                        ))
                }
                // A null body yields only the synthetic entry, not an error. Two server items give
                // a three-item list.
                dataList.addAll(response.body()?.map {
                    it.mapToDomainModel()
                } ?: emptyList())

                emit(NetworkResource.SuccessWithResult(dataList))
            } catch (e: Exception) {
                // An HttpException keeps its own status. Any other failure, such as a network or
                // mapping exception, is reported as 500.
                val errorCode = if(e is HttpException) e.code() else 500
                emit(NetworkResource.Error(converterHelper.convertStatusCode(errorCode)))
            }
        }
    }
}
