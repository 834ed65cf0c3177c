/*
 * Fetches rating categories, which need neither user data nor a parameter. It emits Loading, then
 * either a success with mapped RatingCategory models or a ConverterHelper message for the failure
 * status.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.RatingCategory
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Get rating categories list
 * No param required
 */
class GetRatingCategoryUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Unit, Flow<NetworkResource<List<RatingCategory>>>> {
    override fun execute(params: Unit): Flow<NetworkResource<List<RatingCategory>>> = flow {
        emit(NetworkResource.Loading())
        try {
            val response = repository.getRatingCategory()

            if (response.raw().isSuccessful) {
                // Map API models to domain models
                val categories = response.body()?.map { it.mapToDomainModel() } ?: emptyList()
                emit(NetworkResource.SuccessWithResult(categories))
            } else {
                // For example, a 401 response passes 401 to convertStatusCode and is emitted as an
                // Error.
                val statusCode = response.raw().code
                val message = converterHelper.convertStatusCode(statusCode)
                emit(NetworkResource.Error(message))
            }
        } catch (ex: Exception) {
            // Exceptions without an HTTP status, such as a lost connection, are mapped as if the
            // server returned 500.
            val statusCode = (ex as? HttpException)?.code() ?: 500
            val message = converterHelper.convertStatusCode(statusCode)
            emit(NetworkResource.Error(message))
        }
    }
}
