/*
 * Converts the rideshare booking DTOs into domain models through extension functions that all
 * share the name mapToDomainModel, with Kotlin choosing the overload by receiver type.
 * BookingItemDto is the top entry point. Its history list goes through the BookingDto mapper,
 * which in turn calls the pickup, drop-off, pickup-time, shuttle, driver, activity and rating
 * mappers. The rating mapper then reaches into the RatingCategoryDto mapping. Each function copies
 * fields with no validation or defaults.
 */
package com.beltetro.features.rideshare.data.mapper

import com.beltetro.features.rideshare.data.dto.BookingActivityDto
import com.beltetro.features.rideshare.data.dto.BookingDto
import com.beltetro.features.rideshare.data.dto.BookingItemDto
import com.beltetro.features.rideshare.data.dto.BookingWithTripStopDto
import com.beltetro.features.rideshare.data.dto.DriverDto
import com.beltetro.features.rideshare.data.dto.DropOffDto
import com.beltetro.features.rideshare.data.dto.PickupDto
import com.beltetro.features.rideshare.data.dto.PickupTimeDto
import com.beltetro.features.rideshare.data.dto.RatingDto
import com.beltetro.features.rideshare.data.dto.ShuttleDto
import com.beltetro.features.rideshare.data.dto.TripStopDto
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingActivity
import com.beltetro.features.rideshare.domain.model.BookingItem
import com.beltetro.features.rideshare.domain.model.BookingWithTripStop
import com.beltetro.features.rideshare.domain.model.Driver
import com.beltetro.features.rideshare.domain.model.DropOff
import com.beltetro.features.rideshare.domain.model.Pickup
import com.beltetro.features.rideshare.domain.model.PickupTime
import com.beltetro.features.rideshare.domain.model.Rating
import com.beltetro.features.rideshare.domain.model.Shuttle
import com.beltetro.features.rideshare.domain.model.TripStop

/**
 * Arguments are positional, so they match DropOff's constructor only by order; reordering
 * same-typed parameters such as latitude and longitude in the model would still compile and
 * silently swap the values.
 */
fun DropOffDto.mapToDomainModel() = DropOff(
    id, name, address, latitude, longitude
)

/**
 * Nested DTOs are converted by their own mappers and bookingActivity is mapped element by element,
 * while status, tripStatus, driverLocation and the other plain fields pass through as-is.
 */
fun BookingDto.mapToDomainModel() = Booking(
    bookingId = this.bookingId,
    passengers = this.passengers,
    passengerType = this.passengerType,
    bookingDate = this.bookingDate,
    pickup = pickup.mapToDomainModel(),
    dropOff = dropoff.mapToDomainModel(),
    status = this.status,
    pickupTime = this.pickupTime.mapToDomainModel(),
    shuttle = this.shuttle.mapToDomainModel(),
    driver = this.driver.mapToDomainModel(),
    passengerName = this.passengerName,
    isSubstitute = this.isSubstitute,
    tripStatus = this.tripStatus,
    tripRouteName = this.tripRouteName,
    bookingActivity = this.bookingActivity.map { it.mapToDomainModel() },
    rating = this.rating.mapToDomainModel(),
    driverLocation = this.driverLocation
)

/**
 * Shares the first twelve fields with the Booking mapping but copies no tripStatus, tripRouteName,
 * rating or driverLocation; instead each trip stop is mapped through the TripStopDto mapper.
 */
fun BookingWithTripStopDto.mapToDomainModel() = BookingWithTripStop(
    bookingId = this.bookingId,
    passengers = this.passengers,
    passengerType = this.passengerType,
    bookingDate = this.bookingDate,
    pickup = pickup.mapToDomainModel(),
    dropOff = dropoff.mapToDomainModel(),
    status = this.status,
    pickupTime = this.pickupTime.mapToDomainModel(),
    shuttle = this.shuttle.mapToDomainModel(),
    driver = this.driver.mapToDomainModel(),
    passengerName = this.passengerName,
    isSubstitute = this.isSubstitute,
    tripStop = this.tripStop.map { it.mapToDomainModel() },
    bookingActivity = this.bookingActivity.map { it.mapToDomainModel() },
)

/**
 * Same positional pattern as DropOff, so Pickup's constructor must keep the order id, name,
 * address, latitude, longitude.
 */
fun PickupDto.mapToDomainModel() = Pickup(
    id, name, address, latitude, longitude
)

/**
 * Nothing is parsed or derived here; min, max and etaMin are copied next to their unparsed
 * counterparts exactly as the DTO holds them.
 */
fun PickupTimeDto.mapToDomainModel() = PickupTime(
    min = min,
    max = max,
    minUnparsed = minUnparsed,
    maxUnparsed = maxUnparsed,
    etaMin = etaMin,
    etaMinUnparsed = etaMinUnparsed
)

fun ShuttleDto.mapToDomainModel() = Shuttle(
    id = id,
    shuttlePlateNumber = shuttlePlateNumber,
    shuttleDetails = shuttleDetails,
    maxPassengers = maxPassengers
)

fun DriverDto.mapToDomainModel() = Driver(
    id = id,
    driverFirstName = driverFirstName,
    driverLastName = driverLastName,
    driverPicture = driverPicture,
    driverContactNumber = driverContactNumber
)

/**
 * Like PickupTime, both timestamp and timestampUnparsed come straight from the DTO, so the two
 * forms stay side by side.
 */
fun BookingActivityDto.mapToDomainModel() = BookingActivity(
    type = type,
    timestamp = timestamp,
    timestampUnparsed = timestampUnparsed
)

/**
 * Each rating category is mapped through RatingCategoryDtoMapper.kt, so an empty category list
 * yields an empty list.
 */
fun RatingDto.mapToDomainModel() = Rating(
    id = id,
    feedback = feedback,
    rating = rating,
    ratingCategory = ratingCategory.map { it.mapToDomainModel() },
    status = status,
)

/**
 * sequenceOrder is copied without sorting; any ordering of stops is left to the caller.
 */
fun TripStopDto.mapToDomainModel() = TripStop(
    id = id,
    stopId = stopId,
    stopName = stopName,
    longitude = longitude,
    latitude = latitude,
    sequenceOrder = sequenceOrder,
    tripStopStatus = tripStopStatus
)

/**
 * activeBookings is passed through unmapped, while each history entry becomes a Booking via the
 * BookingDto mapper above; an empty history gives an empty list.
 */
fun BookingItemDto.mapToDomainModel() = BookingItem(
    activeBookings = this.activeBookings,
    history = this.history.map { it.mapToDomainModel() }
)
