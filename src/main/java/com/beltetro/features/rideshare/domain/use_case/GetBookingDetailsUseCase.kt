/*
 * Loads one booking with its trip stops by booking id and emits Loading, then either the mapped
 * BookingWithTripStop or an error message. Unlike the create and cancel use cases, every
 * unsuccessful status, 500 included, goes straight to ConverterHelper.convertStatusCode without
 * reading the error body.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.core.resource.NetworkResource.Error
import com.beltetro.core.resource.NetworkResource.Loading
import com.beltetro.core.resource.NetworkResource.SuccessWithResult
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.BookingWithTripStop
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBookingDetailsUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<String, Flow<NetworkResource<BookingWithTripStop>>> {

    override fun execute(params: String): Flow<NetworkResource<BookingWithTripStop>> = flow {
        emit(Loading())
        try {
            val response = repository.getBookingDetails(params)
            val executionResponse = response.raw()

            when {
                executionResponse.isSuccessful -> {
                    // A success with an empty body makes !! throw, and the catch turns that into
                    // the status-500 message.
                    val result = response.body()!!.mapToDomainModel()
                    emit(SuccessWithResult(result))
                }
                else -> {
                    emit(Error(converterHelper.convertStatusCode(executionResponse.code)))
                }
            }
        } catch (exception: Exception) {
            // An exception thrown while mapping also lands here and is reported as 500, the same
            // as a network failure.
            val code = if (exception is HttpException) exception.code() else 500
            emit(Error(converterHelper.convertStatusCode(code)))
        }
    }

}
