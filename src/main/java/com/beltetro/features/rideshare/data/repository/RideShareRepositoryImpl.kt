/*
 * Implements RideShareRepository by forwarding each call to the injected RideShareService with the
 * same arguments. No mapping, caching or error handling happens here. Return types are whatever
 * the service returns, and any exception it throws reaches the caller unchanged.
 */
package com.beltetro.features.rideshare.data.repository

import com.google.gson.JsonObject
import com.beltetro.features.rideshare.data.datasource.remote.RideShareService
import com.beltetro.features.rideshare.domain.model.BookingRequest
import com.beltetro.features.rideshare.domain.model.RateDriverRequest
import com.beltetro.features.rideshare.domain.repository.RideShareRepository
import javax.inject.Inject

class RideShareRepositoryImpl @Inject constructor(
    private val api: RideShareService
): RideShareRepository {

    override suspend fun getRatingCategory() = api.getRatingCategory()

    override suspend fun cancelBooking(bookingId: String, body: JsonObject) =
        api.cancelBooking(bookingId, body)

    override suspend fun rateDriver(request: RateDriverRequest) =
        api.rateDriver(request)

    /**
     * getDistance and getDirections take the request url and an options map from the caller and
     * forward both unchanged.
     */
    override suspend fun getDistance(
        url: String,
        options: HashMap<String, Any>
    ) = api.getDistance(url, options)

    override suspend fun getDirections(
        url: String,
        options: HashMap<String, Any>
    ) = api.getDirections(url, options)

    override suspend fun getBookingDetails(bookingId: String) =
        api.getBookingDetails(bookingId)

    override suspend fun getBookingList(page: Int) = api.getBookingList(page)

    override suspend fun createBooking(request: BookingRequest) =
        api.createBooking(request)

    /**
     * location is an Int here while getPickUpList takes a String; both are forwarded without
     * conversion.
     */
    override suspend fun getDropOffList(
        sessionId: String,
        location: Int
    ) = api.getDropOffList(sessionId, location)

    /**
     * Delegates to the service's getPickupList, whose name differs in case from this method.
     */
    override suspend fun getPickUpList(location: String) =
        api.getPickupList(location)

    override suspend fun getTripSchedules(options: HashMap<String, Any>) =
        api.getTripSchedules(options)
}
