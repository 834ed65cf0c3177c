/*
 * Turns a booking-list request for an integer parameter into a flow of network states: it emits
 * Loading, calls the repository once, then emits either the mapped domain result or an error
 * message. Every error message comes from the converter helper. The key is the status code of an
 * unsuccessful response, an HttpException's code, or 500 for any other exception. Nothing runs
 * until the flow is collected, and each collection repeats the call.
 */
package com.beltetro.features.rideshare.domain.use_case

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.data.mapper.mapToDomainModel
import com.beltetro.features.rideshare.domain.model.BookingItem
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import com.beltetro.shared.base.BaseUseCase
import com.beltetro.shared.interfaces.ConverterHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetBookingListUseCase @Inject constructor(
    private val repository: RideShareRepository,
    private val converterHelper: ConverterHelper
) : BaseUseCase<Int, Flow<NetworkResource<BookingItem>>> {
    override fun execute(params: Int): Flow<NetworkResource<BookingItem>> = flow {
        emit(NetworkResource.Loading<BookingItem>())
        try {
            val response = repository.getBookingList(params)
            if (response.isSuccessful) {
                // A successful response with no body throws here; the catch below then reports it
                // as code 500.
                val result = response.body()!!.mapToDomainModel()
                emit(NetworkResource.SuccessWithResult(result))
            } else {
                emit(
                    NetworkResource.Error(
                        converterHelper.convertStatusCode(
                            response.code()
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // For example, an HttpException with code 404 gives convertStatusCode(404), while an
            // I/O or mapping failure gives convertStatusCode(500).
            val errorString = converterHelper.convertStatusCode(if (e is HttpException) e.code() else 500)
            emit(NetworkResource.Error(errorString))
        }

    }
}
