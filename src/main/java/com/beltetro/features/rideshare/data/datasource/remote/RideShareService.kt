/*
 * Retrofit declarations for the rideshare backend covering bookings, pickup and drop-off
 * locations, schedules, ratings and cancellation, plus two calls whose full URL the caller
 * supplies. Every method suspends and returns a Response wrapper, so HTTP error statuses arrive as
 * unsuccessful responses rather than exceptions, and callers must check them. Paths beginning with
 * a slash resolve against the host of the Retrofit base URL, so any path in the base URL is
 * dropped.
 */
package com.beltetro.features.rideshare.data.datasource.remote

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
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RideShareService {
    @GET("/api/rideshare/fetch-booking-list")
    suspend fun getBookingList(
        @Query("status") status: Int
    ): Response<BookingItemDto>

    @GET("/api/rideshare/property/{property}/fetch-pickup-list/")
    suspend fun getPickupList(
        @Path("property") property: String
    ): Response<LocationItemDto>

    /**
     * The pickup id is part of the path, so drop-off options are fetched for one pickup location
     * at a time.
     */
    @GET("/api/rideshare/property/{property}/fetch-dropoff-list/{pickUpId}")
    suspend fun getDropOffList(
        @Path("property") property: String,
        @Path("pickUpId") pickUpId: Int
    ): Response<LocationItemDto>

    /**
     * Each map entry becomes a query parameter, with its value turned into a string, so values of
     * any type can be passed.
     */
    @GET("/api/rideshare/fetch-schedules")
    suspend fun getTripSchedules(
        @QueryMap params: HashMap<String, Any>
    ): Response<ScheduleItemDto>

    @POST("/api/rideshare/create-booking")
    suspend fun createBooking(
        @Body request: BookingRequest
    ): Response<BookingDto>

    @GET
    suspend fun getDistance(
        @Url url: String,
        @QueryMap options: HashMap<String, Any>
    ): Response<DistanceMatrixDto>

    @GET
    suspend fun getDirections(
        @Url url: String,
        @QueryMap options: HashMap<String, Any>
    ): Response<DirectionDto>

    @GET("/api/rideshare/rating/category")
    suspend fun getRatingCategory(): Response<List<RatingCategoryDto>>

    @POST("/api/rideshare/rating")
    suspend fun rateDriver(@Body request: RateDriverRequest): Response<JsonObject>

    /**
     * Cancellation is a PUT that carries a JSON body, with the booking id placed in the path.
     */
    @PUT("/api/rideshare/{bookingId}/cancel")
    suspend fun cancelBooking(
        @Path("bookingId") bookingId: String,
        @Body body : JsonObject
    ): Response<JsonObject>

    @GET("/api/rideshare/booking/{bookingId}")
    suspend fun getBookingDetails(
        @Path("bookingId") bookingId: String
    ): Response<BookingWithTripStopDto>
}
