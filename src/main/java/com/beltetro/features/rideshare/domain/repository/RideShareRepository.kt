/*
 * Declares the suspend calls the ride-share use cases make for trip schedules, pick-up and
 * drop-off locations, distances, directions, rating categories and bookings. Each call returns a
 * Retrofit Response rather than a bare body, so callers check the status through raw() and read
 * body() or errorBody() themselves.
 */
package com.beltetro.features.rideshare.domain.repository

import com.google.gson.JsonObject
import com.beltetro.features.rideshare.data.dto.BookingDto
import com.beltetro.features.rideshare.data.dto.BookingItemDto
import com.beltetro.features.rideshare.data.dto.BookingWithTripStopDto
import com.beltetro.features.rideshare.data.dto.DirectionDto
import com.beltetro.features.rideshare.data.dto.DistanceMatrixDto
import com.beltetro.features.rideshare.data.dto.LocationItemDto
import com.beltetro.features.rideshare.data.dto.RatingCategoryDto
import com.beltetro.features.rideshare.data.dto.ScheduleItemDto
import com.beltetro.features.rideshare.domain.model.BookingRequest
import com.beltetro.features.rideshare.domain.model.RateDriverRequest
import retrofit2.Response

interface RideShareRepository {

    /**
     * Map entries become request query parameters.
     */
    suspend fun getTripSchedules(queryMap: HashMap<String, Any>): Response<ScheduleItemDto>

    suspend fun getPickUpList(id: String): Response<LocationItemDto>

    /**
     * page picks which page of drop-off locations is returned, while getPickUpList takes only the
     * id.
     */
    suspend fun getDropOffList(
        id: String,
        page: Int
    ): Response<LocationItemDto>

    suspend fun getDistance(
        id: String,
        queryMap: HashMap<String, Any>
    ): Response<DistanceMatrixDto>

    suspend fun getRatingCategory(): Response<List<RatingCategoryDto>>

    suspend fun getDirections(
        id: String,
        queryMap: HashMap<String, Any>
    ): Response<DirectionDto>

    /**
     * The body type is non-null, but an empty success body can still yield a null body().
     */
    suspend fun createBooking(body: BookingRequest): Response<BookingDto>

    suspend fun getBookingList(page: Int): Response<BookingItemDto>

    /**
     * CancelBookingUseCase passes the booking id both as bookingId and inside body under
     * "booking_id".
     */
    suspend fun cancelBooking(
        bookingId: String,
        body: JsonObject
    ): Response<JsonObject>

    /**
     * The reply is an untyped JsonObject, so callers read fields by key, as CancelBookingUseCase
     * does with "message" on its own reply.
     */
    suspend fun rateDriver(body: RateDriverRequest): Response<JsonObject>

    suspend fun getBookingDetails(bookingId: String): Response<BookingWithTripStopDto>

}
