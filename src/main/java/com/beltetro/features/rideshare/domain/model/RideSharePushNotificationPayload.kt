/*
 * Holds one ride-share push message as an immutable value: pickup and drop-off places, driver,
 * shuttle, passenger and booking details, with status codes kept as Int and the pickup time as
 * Long.
 */
package com.beltetro.features.rideshare.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RideSharePushNotificationPayload(
    @SerializedName("shuttle_details")
    val shuttleDetails: String = "",

    @SerializedName("booking_status")
    val bookingStatus: Int = 0,

    @SerializedName("pickup_address")
    val pickupAddress: String = "",

    @SerializedName("driver_first_name")
    val driverFirstName: String = "",

    @SerializedName("booking_id")
    val bookingId: String = "",

    @SerializedName("dropoff_address")
    val dropOffAddress: String = "",

    @SerializedName("rating_status")
    val ratingStatus: Int = 0,

    @SerializedName("driver_contact_number")
    val driverContactNumber: String = "",

    @SerializedName("pickup_time_min")
    val pickupTimeMin: Long = 0L,

    @SerializedName("dropoff_name")
    val dropOffName: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("shuttle_plate_number")
    val shuttlePlateNumber: String = "",

    @SerializedName("pickup_name")
    val pickupName: String = "",

    @SerializedName("driver_picture")
    val driverPicture: String = "",

    @SerializedName("passenger_name")
    val passengerName: String = "",

    @SerializedName("passenger_type")
    val passengerType: String = "",

    @SerializedName("no_of_passenger")
    val passengers: Int = 0,

    @SerializedName("driver_last_name")
    val driverLastName: String = "",

    @SerializedName("route_name")
    val routeName: String = "",
)
