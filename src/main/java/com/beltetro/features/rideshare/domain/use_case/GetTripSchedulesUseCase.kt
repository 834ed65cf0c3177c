/*
 * Fetches trip schedules from the repository as a cold flow. It first emits Loading, then either a
 * success carrying the mapped domain schedules or an Error whose content comes from the injected
 * converter applied to an HTTP status code. The request runs again on every collection.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetTripSchedulesUseCase @Inject constructor(
   private val repository: RideShareRepository,
   private val converterHelper: ConverterHelper
): BaseUseCase<HashMap<String,Any>, Flow<NetworkResource<List<Schedule>?>>> {
    override fun execute(params: HashMap<String,Any>): Flow<NetworkResource<List<Schedule>?>> = flow {
        emit(NetworkResource.Loading())
        try {
            val response = repository.getTripSchedules(params)
            if(response.isSuccessful) {
                // A successful response with a null body or null schedules yields an empty list
                // rather than null, so observers see a success with no items.
                val result: List<Schedule>? = response.body()?.schedules?.map { it.mapToDomainModel() } ?: emptyList()
                emit(NetworkResource.SuccessWithResult(result))
            } else {
                //pass the http response code to converterHelper
                emit(NetworkResource.Error(this@GetTripSchedulesUseCase.converterHelper.convertStatusCode(response.code())))
            }
        } catch (e: Exception) {
            // Only an HttpException carries a real status code; any other exception, such as an
            // I/O failure, is reported as 500.
            emit(NetworkResource.Error(this@GetTripSchedulesUseCase.converterHelper.convertStatusCode(if (e is HttpException) e.code() else 500)))
        }
    }
}
