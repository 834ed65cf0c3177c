/*
 * Loads drop-off stops for the stored user's property code and the Int parameter, emitting
 * Loading, then either a success with mapped Stop models or an error message from ConverterHelper.
 * Nothing runs until the flow is collected, and each collection sends the request again.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.Stop
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import com.beltetro.shared.interfaces.UserDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Get Drop-off locations list
 * Param: Int
 */
class GetDropOffListUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val userDataStore: UserDataStore,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Int, Flow<NetworkResource<List<Stop>>>> {
    override fun execute(params: Int): Flow<NetworkResource<List<Stop>>> = flow {
        emit(NetworkResource.Loading())
        try {
            // Get property code from stored user data
            val userData = userDataStore.getUserDetails()
            // A null user or a null property code becomes the text "null", so the request is still
            // sent.
            val propertyCode = userData?.propertyCode.toString()

            val response = repository.getDropOffList(propertyCode, params)

            // Only codes 200 to 299 count as success; other codes, such as 404, reach the else
            // branch without throwing.
            if (response.raw().isSuccessful) {
                // Map API models to domain models
                val stops = response.body()?.stops?.map { it.mapToDomainModel() } ?: emptyList()
                emit(NetworkResource.SuccessWithResult(stops))
            } else {
                val statusCode = response.raw().code
                val message = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(message))
            }
        } catch (ex: Exception) {
            // Any exception other than HttpException, such as a network failure, is reported as
            // status 500.
            val statusCode = (ex as? HttpException)?.code() ?: 500
            val message = converterHelper.convertStatusCode(statusCode)
            emit(NetworkResource.Error(message))
        }
    }
}
