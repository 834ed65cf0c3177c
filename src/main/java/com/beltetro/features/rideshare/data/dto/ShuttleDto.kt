/*
 * Gson maps the shuttle record nested in each ScheduleDto, giving its id, plate number, details
 * and passenger capacity.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class ShuttleDto(
    @SerializedName("id") val id: Int,
    @SerializedName("shuttle_plate_number") val shuttlePlateNumber: String,
    @SerializedName("shuttle_details") val shuttleDetails: String,
    @SerializedName("max_passengers") val maxPassengers: Int,
)
