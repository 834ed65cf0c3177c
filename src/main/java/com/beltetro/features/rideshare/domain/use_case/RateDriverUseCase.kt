/*
 * Submits a driver rating through the repository as a cold flow that emits Loading, then either
 * the response body as a JsonObject or an Error converted from a status code. The request is sent
 * again on every collection.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.google.gson.JsonObject
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.RateDriverRequest
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class RateDriverUseCase @Inject constructor(
   private val repository: RideShareRepository,
   private val converterHelper: ConverterHelper
): BaseUseCase<RateDriverRequest, Flow<NetworkResource<JsonObject>>> {
    override fun execute(params: RateDriverRequest): Flow<NetworkResource<JsonObject>> = flow {
        emit(NetworkResource.Loading())
        try {
            val response = repository.rateDriver(params)
            if(response.isSuccessful) {
                // If the successful response has no body, this cast throws; the catch below turns
                // that into an Error built from code 500.
                val result = response.body() as JsonObject
                emit(NetworkResource.SuccessWithResult(result))
            } else {
                //pass the http response code to converterHelper
                emit(NetworkResource.Error(this@RateDriverUseCase.converterHelper.convertStatusCode(response.code())))
            }
        } catch (e: Exception) {
            // Non-HTTP exceptions have no response code, so they all map to 500 before conversion.
            emit(NetworkResource.Error(this@RateDriverUseCase.converterHelper.convertStatusCode(if (e is HttpException) e.code() else 500)))
        }
    }
}
