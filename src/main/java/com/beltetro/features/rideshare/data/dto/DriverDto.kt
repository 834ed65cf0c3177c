/*
 * Gson target for a booking's driver, with names, picture and contact fields bound to their
 * driver_-prefixed JSON keys; only the contact number may be null.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class DriverDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("driver_first_name")
    val driverFirstName: String,

    @SerializedName("driver_last_name")
    val driverLastName: String,

    @SerializedName("driver_picture")
    val driverPicture: String,

    @SerializedName("driver_contact_no")
    val driverContactNumber: String?
)
