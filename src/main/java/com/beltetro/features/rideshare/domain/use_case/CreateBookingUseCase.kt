/*
 * Creates a booking from a BookingRequest and emits Loading, then either a Booking mapped from the
 * response DTO or an error message. Error handling matches CancelBookingUseCase. A 500 uses the
 * error body's "error_message" when present. Other statuses and any exceptions go through
 * ConverterHelper.convertStatusCode, and non-HTTP exceptions count as 500.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.resource.NetworkResource.Error
import com.beltetro.core.resource.NetworkResource.Loading
import com.beltetro.core.resource.NetworkResource.SuccessWithResult
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingRequest
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

class CreateBookingUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<BookingRequest, Flow<NetworkResource<Booking>>> {

    override fun execute(params: BookingRequest): Flow<NetworkResource<Booking>> = flow {
        emit(Loading())
        try {
            val response = repository.createBooking(params)
            val executionResponse = response.raw()

            when {
                executionResponse.isSuccessful -> {
                    // body() is null for an empty success body, as noted on createBooking. The !!
                    // then throws, and the catch reports it as status 500.
                    val result = response.body()!!.mapToDomainModel()
                    emit(SuccessWithResult(result))
                }
                executionResponse.code == 500 -> {
                    val error = response.errorBody()?.string()
                    // An error body that is not JSON throws here and is likewise reported as 500
                    // by the catch.
                    val jsonString = error?.let {
                        val jsonElement = Json.parseToJsonElement(it)
                        jsonElement.jsonObject["error_message"]?.jsonPrimitive?.content
                    }
                    emit(Error(jsonString ?: converterHelper.convertStatusCode(executionResponse.code)))
                }
                else -> {
                    emit(Error(converterHelper.convertStatusCode(executionResponse.code)))
                }
            }
        } catch (exception: Exception) {
            // An HttpException keeps its own status code. Any other exception, including one
            // thrown while mapping the body, maps to 500.
            val code = if (exception is HttpException) exception.code() else 500
            emit(Error(converterHelper.convertStatusCode(code)))
        }
    }

}
