/*
 * Gson mapping of one booking activity: a type plus its timestamp as a number and as a raw string.
 */
package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

data class BookingActivityDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("timestamp_unparsed")
    val timestampUnparsed: String
)
